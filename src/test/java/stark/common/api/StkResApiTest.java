package stark.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerTest.until;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stark.common.bean.StkResBean;
import testsupport.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class StkResApiTest extends ServerTest {

    @SuppressWarnings("unchecked")
    List<StkResBean> page(int page) throws InterruptedException {
        Object[] r = new Object[3];
        StkResApi.getTagResourceList(null, TAG_URL, StkResApi.createParamMap(page, 20), (s, m, d) -> {
            r[1] = m;
            r[2] = d;
            r[0] = s;
        });
        until(() -> r[0] != null);
        assertEquals(true, r[0]);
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
        until(() -> r[0] != null);
        assertFalse((Boolean) r[0]);
        assertTrue(((String) r[1]).length() > 0);
    }
}
