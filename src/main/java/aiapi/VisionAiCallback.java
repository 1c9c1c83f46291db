/*
 * Dispatches an image to one of VisionAiApi's static methods, choosing by the kind number fixed at
 * construction and by whether the image comes as a Bitmap or as a Base64 string. The api,
 * lifecycle owner and result callback pass through unchanged; only the chosen method differs
 * between kinds.
 */
package aiapi;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.VisionAiApi;
import stark.common.basic.utils.StkApiReqUtil;

import callback.ResultCallback;

/**
 * 定义一个回调类，用于处理图像识别的结果
 */
public final class VisionAiCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    public final LifecycleOwner owner; // 生命周期拥有者
    public final VisionAiApi api; // 图像识别接口
    public final ResultCallback callback; // 结果回调
    /**
     * Kinds 0, 1, 5 and 7 have their own target on the Bitmap path, and kinds 2, 3, 4 and 6 on the
     * string path; any other kind on either path goes to that path's default.
     */
    public final int kind;

    // 构造函数
    public VisionAiCallback(VisionAiApi api, LifecycleOwner owner, ResultCallback callback, int kind) {
        this.kind = kind;
        this.api = api;
        this.owner = owner;
        this.callback = callback;
    }

    // 当 Uri 转换为位图时的回调方法
    @Override
    public void onResult(Bitmap bitmap) {
        // Example: kind 5 calls VisionAiApi.l, but kind 4 arriving as a Bitmap has no case here
        // and falls to g.
        switch (kind) {
            case 0:
                VisionAiApi.m(api, owner, callback, bitmap);
                break;
            case 1:
                VisionAiApi.d(api, owner, callback, bitmap);
                break;
            case 5:
                VisionAiApi.l(api, owner, callback, bitmap);
                break;
            case 7:
                VisionAiApi.n(api, owner, callback, bitmap);
                break;
            default:
                VisionAiApi.g(api, owner, callback, bitmap);
				break;
        }
    }

    // 当位图转换为 Base64 字符串时的回调方法
    @Override
    public void onResult(String base64) {
        // Example: kind 6 calls VisionAiApi.k, while kind 0 arriving as a string falls to the
        // default p.
        switch (kind) {
            case 2:
                VisionAiApi.o(api, owner, callback, base64);
                break;
            case 3:
                VisionAiApi.c(api, owner, callback, base64);
                break;
            case 4:
                VisionAiApi.j(api, owner, callback, base64);
                break;
            case 6:
                VisionAiApi.k(api, owner, callback, base64);
                break;
            default:
                VisionAiApi.p(api, owner, callback, base64);
				break;
        }
    }
}
