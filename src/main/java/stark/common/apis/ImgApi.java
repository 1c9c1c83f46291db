package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import aiapi.ImgApiCallback;
import aiapi.SinglePairFormBuilder;
import callback.ResultCallback;
import stark.common.basic.utils.StkApiReqUtil;

/**
 * Client of the AI service's image endpoints, http://ai.example/imgapi/NAME, one per string
 * method. A Bitmap method converts the bitmap to Base64 and goes on, through ImgApiCallback with
 * the kind whose string branch is the matching method (c-d, a-e, f-b), to that string method,
 * which posts the image as the form field image and reports the answer's result text.
 */
public class ImgApi {

    public static void c(ImgApi api, LifecycleOwner owner, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new ImgApiCallback(api, owner, callback, 2));
    }

    public static void a(ImgApi api, LifecycleOwner owner, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new ImgApiCallback(api, owner, callback, 3));
    }

    public static void f(ImgApi api, LifecycleOwner owner, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new ImgApiCallback(api, owner, callback, 0));
    }

    public static void d(ImgApi api, LifecycleOwner owner, ResultCallback<String> callback, String base64) {
        VisionAiApi.post(owner, "imgapi/d", SinglePairFormBuilder.buildForm("image", base64), callback);
    }

    public static void e(ImgApi api, LifecycleOwner owner, ResultCallback<String> callback, String base64) {
        VisionAiApi.post(owner, "imgapi/e", SinglePairFormBuilder.buildForm("image", base64), callback);
    }

    public static void b(ImgApi api, LifecycleOwner owner, ResultCallback<String> callback, String base64) {
        VisionAiApi.post(owner, "imgapi/b", SinglePairFormBuilder.buildForm("image", base64), callback);
    }
}
