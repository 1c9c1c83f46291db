/*
 * Builds a permission request in steps. permission expands the names into a list,
 * reqPermissionDesc and callback store a toast text and a listener, and request acts on them. If
 * every permission is already held, request calls onGranted at once. Otherwise it toasts the
 * description and asks through PermissionUtils, calling onGranted only when the grant comes.
 * callback must be set before request, since both paths call it.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks for permissions with a description of why, and calls back once they are granted.
 * "stark.permission.ACCESS_IMAGE_VIDEO" stands for the media permissions of the running SDK.
 */
public class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final List<String> mPermissions = new ArrayList<>();
    private String mDesc;
    private ACallback mCallback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String permission : permissions) {
            // Other names pass through unchanged and nothing removes duplicates, so a name given
            // twice is asked for twice.
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                helper.mPermissions.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Collections.addAll(helper.mPermissions, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                Collections.addAll(helper.mPermissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return helper;
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        String[] permissions = mPermissions.toArray(new String[0]);
        if (PermissionUtils.isGranted(permissions)) {
            mCallback.onGranted();
            return;
        }
        ToastUtils.showShort(mDesc);
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                mCallback.onGranted();
            }

            // A denial calls nothing, so the caller's callback never hears of it.
            @Override
            public void onDenied() {
            }
        }).request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
