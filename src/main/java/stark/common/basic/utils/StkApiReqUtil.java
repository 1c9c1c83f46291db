package stark.common.basic.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image conversions for the API requests.
 */
public final class StkApiReqUtil {

    /** Receives an image as a Bitmap. */
    public interface Uri2BmpCallback {
        void onResult(Bitmap bitmap);
    }

    /** Receives an image as a Base64 string. */
    public interface Bmp2Base64StrCallback {
        void onResult(String base64);
    }

    /** Hands the bitmap, as a PNG in Base64 without line breaks, to the callback. */
    public static void bmp2Base64(Bitmap bitmap, Bmp2Base64StrCallback callback) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        callback.onResult(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
    }
}
