/*
 * Routes an image to one of ImgApi's static methods, choosing by the kind number given at
 * construction and by whether the image arrives as a Bitmap or as a Base64 string. The api,
 * lifecycle owner and result callback pass through unchanged.
 */
package aiapi;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.ImgApi;
import stark.common.basic.utils.StkApiReqUtil;

import callback.ResultCallback;

/**
 * 定义一个回调类，用于处理图像处理的结果
 */
public final class ImgApiCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    public final LifecycleOwner owner; // 生命周期拥有者
    public final ImgApi api; // 图像处理接口
    public final ResultCallback callback; // 结果回调
    /**
     * Read by both overloads. Kinds 0 and 1 have their own target only on the Bitmap path, and
     * kinds 2 and 3 only on the string path; any other pairing uses that path's default.
     */
    public final int kind;

    // 构造函数
    public ImgApiCallback(ImgApi api, LifecycleOwner owner, ResultCallback callback, int kind) {
        this.kind = kind;
        this.api = api;
        this.owner = owner;
        this.callback = callback;
    }

    // 当 Uri 转换为位图时的回调方法
    @Override
    public void onResult(Bitmap bitmap) {
        // Example: kind 1 calls ImgApi.a, but kind 2 arriving as a Bitmap has no case here and
        // goes to f.
        switch (kind) {
            case 0:
                ImgApi.c(api, owner, callback, bitmap);
                break;
            case 1:
                ImgApi.a(api, owner, callback, bitmap);
                break;
            default:
                ImgApi.f(api, owner, callback, bitmap);
                break;
        }
    }

    // 当位图转换为 Base64 字符串时的回调方法
    @Override
    public void onResult(String base64) {
        // Example: kind 3 calls ImgApi.e, while kind 0 arriving as a string goes to the default b.
        switch (kind) {
            case 2:
                ImgApi.d(api, owner, callback, base64);
                break;
            case 3:
                ImgApi.e(api, owner, callback, base64);
                break;
            default:
                ImgApi.b(api, owner, callback, base64);
                break;
        }
    }
}
