/*
 * The Bitmap entry methods do no network work themselves. Each hands the bitmap to
 * StkApiReqUtil.bmp2Base64 together with a callback object carrying api, owner, the result
 * callback and a kind number. The string methods only build a form and funnel into post, which
 * ImgApi also calls. post sends the form through ApiHost.request, which may rewrite the host by
 * ApiHost.map and delivers success or failure on the main thread.
 */
package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import aiapi.EmotionEditCallback;
import aiapi.ImgStyleCallback;
import aiapi.PairFormBuilder;
import aiapi.SinglePairFormBuilder;
import aiapi.VisionAiCallback;
import aiapi.VisionAiIntCallback;
import callback.ResultCallback;
import okhttp3.FormBody;
import stark.common.api.ApiHost;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.utils.StkApiReqUtil;

/**
 * Client of the AI service's vision endpoints, http://ai.example/visionai/NAME, one per string
 * method. A Bitmap method converts the bitmap to Base64 and goes on, through its callback class
 * with the kind whose string branch is the matching method (m-o, d-c, l-j, n-k, g-p, f-e, and
 * emotionEdit and imgStyle for both), to that string method. A string method posts the image as
 * the form field image, with type or style where it has one, and reports the answer's result text.
 */
public class VisionAiApi {

    static final String HOST = "http://ai.example/";

    /**
     * The kind number is read by VisionAiCallback, not here; changing it sends the Base64 string
     * on to a different string method.
     */
    public static void m(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new VisionAiCallback(api, owner, callback, 2));
    }

    public static void d(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new VisionAiCallback(api, owner, callback, 3));
    }

    public static void l(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new VisionAiCallback(api, owner, callback, 4));
    }

    public static void n(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new VisionAiCallback(api, owner, callback, 6));
    }

    public static void g(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new VisionAiCallback(api, owner, callback, 0));
    }

    /**
     * type rides along in VisionAiIntCallback, so e later posts the same int. Kind 0 here belongs
     * to a different callback class than g's 0, so the two do not clash.
     */
    public static void f(VisionAiApi api, LifecycleOwner owner, int type, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new VisionAiIntCallback(api, owner, type, callback, 0));
    }

    /**
     * The EmotionEditType is carried by the callback object and reaches the string overload
     * unchanged.
     */
    public static void emotionEdit(VisionAiApi api, LifecycleOwner owner, EmotionEditType type, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new EmotionEditCallback(api, owner, type, callback, 0));
    }

    /**
     * As with emotionEdit, the style is carried through ImgStyleCallback to the string overload.
     */
    public static void imgStyle(VisionAiApi api, LifecycleOwner owner, ImgStyleType style, ResultCallback<String> callback, Bitmap bitmap) {
        StkApiReqUtil.bmp2Base64(bitmap, new ImgStyleCallback(api, owner, style, callback, 0));
    }

    public static void o(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, String base64) {
        post(owner, "visionai/o", SinglePairFormBuilder.buildForm("image", base64), callback);
    }

    public static void c(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, String base64) {
        post(owner, "visionai/c", SinglePairFormBuilder.buildForm("image", base64), callback);
    }

    public static void j(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, String base64) {
        post(owner, "visionai/j", SinglePairFormBuilder.buildForm("image", base64), callback);
    }

    public static void k(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, String base64) {
        post(owner, "visionai/k", SinglePairFormBuilder.buildForm("image", base64), callback);
    }

    public static void p(VisionAiApi api, LifecycleOwner owner, ResultCallback<String> callback, String base64) {
        post(owner, "visionai/p", SinglePairFormBuilder.buildForm("image", base64), callback);
    }

    public static void e(VisionAiApi api, LifecycleOwner owner, int type, ResultCallback<String> callback, String base64) {
        // The int is sent as its decimal text; type 3 goes as "3".
        post(owner, "visionai/e", PairFormBuilder.buildForm("image", base64, "type", String.valueOf(type)), callback);
    }

    public static void emotionEdit(VisionAiApi api, LifecycleOwner owner, EmotionEditType type, ResultCallback<String> callback, String base64) {
        // The form carries getValue(), not the enum name; SMILE is sent as "smile".
        post(owner, "visionai/emotionEdit", PairFormBuilder.buildForm("image", base64, "type", type.getValue()), callback);
    }

    public static void imgStyle(VisionAiApi api, LifecycleOwner owner, ImgStyleType style, ResultCallback<String> callback, String base64) {
        // OIL_PAINTING goes as "oil_painting".
        post(owner, "visionai/imgStyle", PairFormBuilder.buildForm("image", base64, "style", style.getValue()), callback);
    }

    /** Posts the form to the endpoint and reports the answer's result, shared with ImgApi. */
    static void post(LifecycleOwner owner, String endpoint, FormBody.Builder form, ResultCallback<String> callback) {
        // The answer must be a JSON object with a string "result". Non-JSON or a missing key
        // throws inside the parser, and ApiHost.request reports that as a failure carrying
        // e.toString(). A non-2xx answer fails with its body, or with "HTTP " and the code when
        // the body is empty. With a null owner the callback always runs; with a destroyed owner it
        // is skipped.
        ApiHost.request(owner, HOST + endpoint, form.build(), body -> new JSONObject(body).getString("result"), callback);
    }
}
