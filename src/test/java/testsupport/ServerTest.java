package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stark.common.api.ApiHost;
import stark.common.basic.utils.FastClickUtil;
import stubserver.StubServer;

/**
 * Points the app's hosts at a fresh stand-in server per test; waits, toasts and taps for every
 * test.
 */
public abstract class ServerTest {

    public static final String TAG_URL = "http://tags.example/api/tag/getTagResourceList/upHM7ihG9MF";
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiHost.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(ApiHost.BASE_PROPERTY);
    }

    /** Idles the main looper (delays, animations, results of real threads) until cond holds, bounded. */
    public static void until(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Moves the clock past FastClickUtil's last click, which may come from an earlier test (the
     * clock starts over with each test, the last click does not), so the next tap a second later
     * counts.
     */
    public static void allowClick() {
        while (FastClickUtil.isFastClick()) ShadowSystemClock.advanceBy(Duration.ofHours(1));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** The latest toast's text: utilcode's ToastUtils puts it into the toast's own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
