package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import flc.ast.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stark.common.api.ApiHost;

import stubserver.StubServer;

/**
 * Starts the app the way Robolectric hosts it: the stand-in server on a free loopback port, the
 * launcher with the location fix and its permission granted, then writes a PNG of the screen, or,
 * on Linux Arm, where Robolectric's native graphics are missing, prints the screen's visible texts.
 * Run: mvn -q -B test-compile exec:exec@start (writes target/screen.png).
 */
public class Start {
    public static void main(String[] args) throws Exception {
        // The screen runs in Robolectric's sandbox, which loads this class again: the path goes
        // there as a system property.
        System.setProperty("start.output", args.length > 0 ? args[0] : "target/screen.png");
        HttpServer server = StubServer.start(0);
        System.setProperty(ApiHost.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("amap.city", System.getProperty("amap.city", "Beijing"));
        boolean linuxArm = System.getProperty("os.name").startsWith("Linux")
                && System.getProperty("os.arch").matches("aarch64|arm64");
        Result result = JUnitCore.runClasses(linuxArm ? LegacyScreen.class : Screen.class);
        server.stop(0);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.out.println(!result.wasSuccessful() ? "Start failed"
                : linuxArm ? "Started" : "Wrote " + System.getProperty("start.output"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            View root = launch();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(System.getProperty("start.output"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** The same screen in Robolectric's default graphics, which run everywhere: prints its texts. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class LegacyScreen {
        @Test
        public void show() throws Exception {
            printTexts(launch());
        }

        private static void printTexts(View view) {
            if (!view.isShown()) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Launches the launcher with the location permission granted and lets its requests finish. */
    static View launch() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return activity.getWindow().getDecorView();
    }
}
