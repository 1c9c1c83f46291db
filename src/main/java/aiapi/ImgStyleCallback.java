/*
 * Forwards an image, given either as a Bitmap or as a Base64 string, to VisionAiApi.imgStyle with
 * the style type, api, lifecycle owner and result callback fixed at construction. Every call on
 * one instance applies the same style and reports to the same callback.
 */
package aiapi;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.VisionAiApi;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.utils.StkApiReqUtil;

import callback.ResultCallback;

/**
 * 定义一个回调类，用于处理图像风格化完成后的操作
 */
public final class ImgStyleCallback implements StkApiReqUtil.Bmp2Base64StrCallback, StkApiReqUtil.Uri2BmpCallback {
    public final LifecycleOwner owner; // 生命周期拥有者
    public final VisionAiApi api; // 视觉人工智能接口
    public final ImgStyleType style; // 图像风格类型
    public final ResultCallback callback; // 结果回调

    // 构造函数
    public ImgStyleCallback(VisionAiApi api, LifecycleOwner owner, ImgStyleType style, ResultCallback callback, int kind) {
        this.api = api;
        this.owner = owner;
        this.style = style;
        this.callback = callback;
    }

    // 当图像处理完成后的回调方法
    @Override
    public void onResult(Bitmap bitmap) {
        // Both paths pass the same owner, style and callback.
        VisionAiApi.imgStyle(api, owner, style, callback, bitmap);
    }

    // 当图像转换为 Base64 字符串时的回调方法
    @Override
    public void onResult(String base64) {
        // Base64 entry point; apart from the image form, the arguments match the Bitmap overload
        // exactly.
        VisionAiApi.imgStyle(api, owner, style, callback, base64);
    }
}
