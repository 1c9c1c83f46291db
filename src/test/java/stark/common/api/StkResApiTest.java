package stark.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stark.common.bean.StkResBean;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StkResApiTest {

    static final String TAG_URL = "http://tags.example/api/tag/getTagResourceList/upHM7ihG9MF";
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiHost.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(ApiHost.BASE_PROPERTY);
    }

    /** Waits on the main looper for a callback's {success, msg, data}. */
    public static Object[] await(Object[] result) throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    List<StkResBean> page(int page) throws InterruptedException {
        Object[] r = new Object[3];
        StkResApi.getTagResourceList(null, TAG_URL, StkResApi.createParamMap(page, 20), (s, m, d) -> {
            r[1] = m;
            r[2] = d;
            r[0] = s;
        });
        assertEquals(true, await(r)[0]);
        return (List<StkResBean>) r[2];
    }

    @Test
    public void pagesTheTagsListAndFailsWithAMessageWhenRefused() throws Exception {
        List<StkResBean> first = page(1);
        assertEquals(20, first.size());
        assertEquals("Choice 1", first.get(0).getName());
        assertTrue(first.get(0).getUrl().endsWith("/img/upHM7ihG9MF-1.png"));
        List<StkResBean> second = page(2);
        assertEquals(5, second.size());
        assertEquals("Choice 21", second.get(0).getName());

        server.stop(0);
        Object[] r = new Object[3];
        StkResApi.getTagResourceList(null, TAG_URL, StkResApi.createParamMap(1, 20), (s, m, d) -> {
            r[1] = m;
            r[0] = s;
        });
        assertFalse((Boolean) await(r)[0]);
        assertTrue(((String) r[1]).length() > 0);
    }
}
