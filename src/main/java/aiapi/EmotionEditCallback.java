/*
 * Takes an image either as a Bitmap or as a Base64 string and passes it to
 * VisionAiApi.emotionEdit, along with the api, lifecycle owner, edit type and result callback
 * fixed at construction. One instance therefore always applies the same edit and reports to the
 * same callback, whichever image form arrives.
 */
package aiapi;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.VisionAiApi;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.basic.utils.StkApiReqUtil;

import callback.ResultCallback;

/**

 * 定义一个回调类，用于在表情编辑过程中处理各种事件

 */

public final class EmotionEditCallback implements StkApiReqUtil.Bmp2Base64StrCallback, StkApiReqUtil.Uri2BmpCallback {

    public final LifecycleOwner owner; // 生命周期拥有者

    public final VisionAiApi api; // 视觉人工智能接口

    public final EmotionEditType editType; // 表情编辑类型

    public final ResultCallback callback; // 结果回调



    /**
     * All four fields are final and assigned only here, so the edit settings cannot change between
     * the two entry points.
     */
    public EmotionEditCallback(VisionAiApi api, LifecycleOwner owner, EmotionEditType editType, ResultCallback callback, int kind) {

        this.api = api;

        this.owner = owner;

        this.editType = editType;

        this.callback = callback;

    }



    // 当图像处理完成后的回调方法

    @Override

    public void onResult(Bitmap bitmap) {

        // Both paths pass the same owner, edit type and callback.
        VisionAiApi.emotionEdit(api, owner, editType, callback, bitmap);

    }



    // 当图像转换为 Base64 字符串时的回调方法

    @Override

    public void onResult(String base64) {

        // This is the Base64 entry point from Bmp2Base64StrCallback; only the image form differs
        // from the Bitmap overload.
        VisionAiApi.emotionEdit(api, owner, editType, callback, base64);

    }

}
