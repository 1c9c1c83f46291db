/*
 * Drives ClassifyListActivity against the stub server. open starts the screen through its start
 * entry, builds it from the intent that start produced and waits for the first refresh to show 20
 * items. One test covers the ranked list with paging, refresh, opening an item's page and the back
 * button. The other covers the three-column grid, opening an item, and a refresh that fails once
 * the server is stopped.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerTest.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import adapter.LikeAdapter;
import adapter.RecommendAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;
import testsupport.ServerTest;
import zhitong.cili.dmcomy.R;

@RunWith(RobolectricTestRunner.class)
public class ClassifyListActivityTest extends ServerTest {

    final Application app = RuntimeEnvironment.getApplication();
    ClassifyListActivity activity;
    SmartRefreshLayout layout;
    RecyclerView list;

    /** Starts the screen through its entry and waits for the refresh on entry to end with page 1. */
    void open(int pos, String title) throws InterruptedException {
        // start is given the application, so the intent is read back from the application's shadow
        // rather than from an activity.
        ClassifyListActivity.start(app, TAG_URL, pos);
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(ClassifyListActivity.class, intent).setup().get();
        layout = activity.findViewById(R.id.refreshLayout);
        list = activity.findViewById(R.id.rvContent);
        assertEquals(title, ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        showsAfterwards(20, "Choice 1", 0);
    }

    void showsAfterwards(int count, String name, int index) throws InterruptedException {
        // The wait needs both the item count and the idle refresh state, so the check cannot pass
        // while the refresh or load is still running.
        until(() -> list.getAdapter().getItemCount() == count && layout.getState() == RefreshState.None);
        assertEquals(name, item(index).getName());
    }

    StkResBean item(int index) {
        return (StkResBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(index);
    }

    /** Taps an item and builds the web page screen from the intent that the tap started. */
    void tapOpensItsPage(int index) throws InterruptedException {
        // A holder exists only once the list has laid out that row, so the wait comes before the
        // tap.
        until(() -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        // The content child is the LinearLayout that BaseWebviewActivity builds: child 0 is the
        // title, child 1 the WebView.
        ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(item(index).getName(), ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals(item(index).getUrl(), shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void ranksPagesEndsOnAShortPageRefreshesOpensAnItemAndGoesBack() throws Exception {
        open(0, "High score");
        assertTrue(list.getAdapter() instanceof LikeAdapter);
        until(() -> list.getChildCount() > 0);
        // The ranked list numbers its rows from 1, so the first row's index view shows "1".
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.ivIndex)).getText().toString());

        // Pages hold 20 items; the second page brings 5 more, 25 in all, with "Choice 21" at index
        // 20.
        assertTrue(layout.autoLoadMore());
        showsAfterwards(25, "Choice 21", 20);
        // The short page ended paging: a further load-more starts nothing.
        assertFalse(layout.autoLoadMore());
        // Two seconds of idle time let any delayed load run; the count must stay at 25 and the
        // page at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals(2, activity.page);

        // A refresh goes back to page 1 and replaces the list with its 20 items.
        assertTrue(layout.autoRefresh());
        showsAfterwards(20, "Choice 1", 0);
        assertEquals(1, activity.page);

        tapOpensItsPage(1);
        allowClick();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridOpensItsItemsAndAFailedRefreshShowsTheEmptyViewAndToast() throws Exception {
        open(1, "Selected");
        assertTrue(list.getAdapter() instanceof RecommendAdapter);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        tapOpensItsPage(2);

        // Stopping the server makes the next refresh fail: the refresh layout hides, the empty
        // view shows and a toast with text appears.
        server.stop(0);
        assertTrue(layout.autoRefresh());
        View noData = activity.findViewById(R.id.tvNoData);
        until(() -> noData.getVisibility() == View.VISIBLE && layout.getState() == RefreshState.None);
        assertEquals(View.GONE, layout.getVisibility());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}
