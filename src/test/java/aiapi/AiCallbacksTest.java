/*
 * Checks that each callback class sends its image, given either as a Bitmap or as a Base64 PNG
 * string, to the endpoint for its mode and hands the answer back. The stub server from ServerTest
 * answers with the path, the image size and any parameter, as the expected strings show. A last
 * call after the server stops must report a failure that carries a message.
 */
package aiapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import callback.ResultCallback;
import stark.common.apis.ImgApi;
import stark.common.apis.VisionAiApi;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;
import testsupport.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class AiCallbacksTest extends ServerTest {

    final VisionAiApi vision = new VisionAiApi();
    final ImgApi img = new ImgApi();
    /**
     * The Bitmap is 4 wide and 3 high, so answers for it end in 4x3; the PNG encoded into str in
     * setUp is 2 by 5, giving 2x5.
     */
    final Bitmap bmp = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
    String str;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        str = Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The answer a started request ends in, or "failed: " and its message. */
    static String call(Consumer<ResultCallback<String>> start) throws InterruptedException {
        // Slot 0 holds the success flag, 1 the message and 2 the data; the flag is written last,
        // so once until sees it non-null the other two are set.
        Object[] r = new Object[3];
        start.accept((s, m, d) -> {
            r[1] = m;
            r[2] = d;
            r[0] = s;
        });
        until(() -> r[0] != null);
        // On success the data is returned; otherwise "failed: " plus the message, for example
        // "failed: null" when no message came.
        return (String) (Boolean.TRUE.equals(r[0]) ? r[2] : "failed: " + r[1]);
    }

    @Test
    public void eachCallbackRoutesItsKindsImageToItsEndpoint() throws Exception {
        // The last constructor argument picks the kind. For VisionAiCallback, 0, 2 and 3 go to o,
        // p and c; for ImgApiCallback, 1, 2 and 0 go to e, d and b.
        assertEquals("/visionai/o:4x3", call(cb -> new VisionAiCallback(vision, null, cb, 0).onResult(bmp)));
        assertEquals("/visionai/p:4x3", call(cb -> new VisionAiCallback(vision, null, cb, 2).onResult(bmp)));
        assertEquals("/visionai/c:2x5", call(cb -> new VisionAiCallback(vision, null, cb, 3).onResult(str)));
        assertEquals("/visionai/e:4x3:type=7", call(cb -> new VisionAiIntCallback(vision, null, 7, cb, 0).onResult(bmp)));
        assertEquals("/visionai/e:2x5:type=1", call(cb -> new VisionAiIntCallback(vision, null, 1, cb, 0).onResult(str)));
        assertEquals("/imgapi/e:4x3", call(cb -> new ImgApiCallback(img, null, cb, 1).onResult(bmp)));
        assertEquals("/imgapi/d:2x5", call(cb -> new ImgApiCallback(img, null, cb, 2).onResult(str)));
        assertEquals("/imgapi/b:2x5", call(cb -> new ImgApiCallback(img, null, cb, 0).onResult(str)));
        assertEquals("/visionai/imgStyle:4x3:style=pencil",
                call(cb -> new ImgStyleCallback(vision, null, ImgStyleType.PENCIL, cb, 0).onResult(bmp)));
        assertEquals("/visionai/emotionEdit:2x5:type=sad",
                call(cb -> new EmotionEditCallback(vision, null, EmotionEditType.SAD, cb, 0).onResult(str)));

        // With the server stopped the request cannot connect, so the result must be a failure
        // whose message makes it longer than the 8 characters of "failed: ".
        server.stop(0);
        String refused = call(cb -> new EmotionEditCallback(vision, null, EmotionEditType.SMILE, cb, 0).onResult(bmp));
        assertTrue(refused, refused.startsWith("failed: ") && refused.length() > 8);
    }
}
