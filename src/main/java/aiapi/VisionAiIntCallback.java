/*
 * Passes an image to VisionAiApi together with a fixed int type, api, lifecycle owner and result
 * callback: a Bitmap goes to f and a Base64 string goes to e. Both calls share the same stored
 * values.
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
public final class VisionAiIntCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    public final LifecycleOwner owner; // 生命周期拥有者
    public final VisionAiApi api; // 图像识别接口
    /**
     * Forwarded as given to both calls; this class checks no range.
     */
    public final int type; // 图像识别类型
    public final ResultCallback callback; // 结果回调

    // 构造函数
    public VisionAiIntCallback(VisionAiApi api, LifecycleOwner owner, int type, ResultCallback callback, int kind) {
        this.api = api;
        this.owner = owner;
        this.type = type;
        this.callback = callback;
    }

    // 当 Uri 转换为位图时的回调方法
    @Override
    public void onResult(Bitmap bitmap) {
        VisionAiApi.f(api, owner, type, callback, bitmap);
    }

    // 当位图转换为 Base64 字符串时的回调方法
    @Override
    public void onResult(String base64) {
        VisionAiApi.e(api, owner, type, callback, base64);
    }
}
