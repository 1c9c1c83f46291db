/*
 * Hosts WallpaperFragment in a plain FragmentActivity against the local HTTP server ServerTest
 * starts for each test. It checks the category tabs, banner, grid, collecting, sharing,
 * downloading, the detail screen and the weather card. Network and download results arrive on
 * other threads, so checks go through until, which idles the main looper until a condition holds.
 * The amap.city property sets the city the location lookup reports; with it cleared there is no
 * fix, and tearDown clears it.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.stark.downloader.Downloader;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import flc.ast.activity.WallpaperDetailActivity;
import stark.common.api.ApiHost;
import stark.common.bean.StkResBean;
import testsupport.ServerTest;
import zhitong.cili.dmcomy.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest extends ServerTest {

    /**
     * Prefix of the image URLs the server returns, built from the base URL ServerTest sets.
     */
    String img;

    @Before
    public void setUp() throws Exception {
        img = System.getProperty(ApiHost.BASE_PROPERTY) + "/img/";
        // utilcode keeps the first test's application; permissions and files are this test's.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.city");
    }

    static FragmentActivity start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when start returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WallpaperFragment()).commitNow();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static List<StkResBean> banner(Activity a) {
        BannerViewPager<StkResBean> banner = a.findViewById(R.id.vpWallpaper);
        // The banner has no adapter until the first data arrives. That case reads as an empty
        // list, so until can poll its size.
        return banner.getAdapter() == null ? Collections.emptyList() : banner.getAdapter().getData();
    }

    static RecyclerView pages(Activity a) {
        // The banner's first child holds the RecyclerView of its pages, which is how page items
        // are tapped.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.vpWallpaper)).getChildAt(0)).getChildAt(0);
    }

    /** Taps the view id (0: the item) of the list's item at position, once it is laid out. */
    static void tap(RecyclerView list, int position, int id) throws InterruptedException {
        // A position that is not laid out has no holder, so this waits for one before tapping.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsFillBannerAndGridAndFavouritesFollowCollecting() throws Exception {
        FragmentActivity a = start();
        // The default tab fills the banner with three entries; the first URL is checked exactly.
        until(() -> banner(a).size() == 3);
        assertEquals(img + "wYncaIIOEmp-1.png", banner(a).get(0).getUrl());
        // Tab 1 hides the banner and shows a grid of twenty items, and the first two are then
        // collected.
        tap(a.findViewById(R.id.rvClassify), 1, 0);
        RecyclerView grid = a.findViewById(R.id.rvChoose);
        until(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, a.findViewById(R.id.vpWallpaper).getVisibility());
        tap(grid, 0, R.id.ivCollect);
        tap(grid, 1, R.id.ivCollect);
        // The second item counts as collected once its icon comes from ic_collected.
        until(() -> grid.findViewHolderForAdapterPosition(1) != null && shadowOf(((ImageView) grid
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivCollect)).getDrawable()).getCreatedFromResId() == R.drawable.ic_collected);
        // Tab 2 is another banner tab, shown again with its own images.
        tap(a.findViewById(R.id.rvClassify), 2, 0);
        until(() -> banner(a).get(0).getUrl().equals(img + "I0cm2m8QFhX-1.png"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.vpWallpaper).getVisibility());

        // Tab 3 lists the favourites: the two collected items, in the order they were collected.
        // Each uncollect tap on a banner page removes that entry at once, going from two to one to
        // none. With none left, the empty text no_collect_tips shows.
        tap(a.findViewById(R.id.rvClassify), 3, 0);
        assertEquals(2, banner(a).size());
        assertEquals(img + "upHM7ihG9MF-2.png", banner(a).get(1).getUrl());
        tap(pages(a), 0, R.id.ivCollect);
        assertEquals(1, banner(a).size());
        assertEquals(img + "upHM7ihG9MF-2.png", banner(a).get(0).getUrl());
        tap(pages(a), 0, R.id.ivCollect);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmptyTips).getVisibility());
        assertEquals(a.getString(R.string.no_collect_tips), text(a, R.id.tvEmptyTips));
    }

    @Test
    public void shareAndDownloadFromTheGridAndTheNetworkTipWithTheServerDown() throws Exception {
        FragmentActivity a = start();
        tap(a.findViewById(R.id.rvClassify), 1, 0);
        RecyclerView grid = a.findViewById(R.id.rvChoose);
        until(() -> grid.getAdapter().getItemCount() == 20);
        // Sharing starts a chooser whose wrapped intent's text is the share tip followed by the
        // image's URL.
        tap(grid, 0, R.id.ivShare);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(a.getString(R.string.link_share_tips) + img + "upHM7ihG9MF-1.png",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Media permissions are granted so the download can save to public Pictures; success must
        // give the success toast and exactly one non-empty .jpg.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        tap(grid, 0, R.id.ivDownload);
        until(() -> a.getString(R.string.download_success_tips).equals(toast()));
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg") && files[0].length() > 0);
        // A missing image fails and leaves no file.
        Downloader.newTask(a).url(img + "missing.jpg").saveToPublic(true).fileName("missing.jpg")
                .start(((WallpaperFragment) a.getSupportFragmentManager().getFragments().get(0)).mCallback);
        // The missing image goes through the fragment's own callback, so it gives the failure
        // toast, and the file count stays at one.
        until(() -> a.getString(R.string.download_failure_tips).equals(toast()));
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles().length);

        // With the server stopped, reloading tab 0 shows check_network_state_tips in the empty
        // view.
        server.stop(0);
        tap(a.findViewById(R.id.rvClassify), 0, 0);
        until(() -> a.findViewById(R.id.tvEmptyTips).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.check_network_state_tips), text(a, R.id.tvEmptyTips));
    }

    @Test
    public void bannerAndGridTapsOpenTheDetailThatShowsTheImageAndClosesOnATap() throws Exception {
        FragmentActivity a = start();
        until(() -> banner(a).size() == 3);
        // Tapping a banner page starts WallpaperDetailActivity with that image's URL in the "path"
        // extra; page 1 gives the second image.
        tap(pages(a), 1, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(img + "wYncaIIOEmp-2.png", intent.getStringExtra("path"));
        // A banner tab with no entries leaves the banner as it is, and its pages open.
        server.createContext("/api/tag/getTagResourceList/I0cm2m8QFhX", ex -> {
            // This context answers the tag's list with an empty JSON array, 2 bytes long.
            // HttpServer routes a request to the longest matching context path, so this overrides
            // the server's answer for this tag only.
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("[]".getBytes());
            ex.close();
        });
        tap(a.findViewById(R.id.rvClassify), 2, 0);
        // Waits until the OkHttp client has no call in flight, then idles so the empty result is
        // handled before the banner is tapped.
        until(() -> ApiHost.CLIENT.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 2 still opens the default tab's third image, so the empty result left the banner
        // unchanged.
        tap(pages(a), 2, 0);
        assertEquals(img + "wYncaIIOEmp-3.png", shadowOf(a).getNextStartedActivity().getStringExtra("path"));
        tap(a.findViewById(R.id.rvClassify), 1, 0);
        RecyclerView grid = a.findViewById(R.id.rvChoose);
        until(() -> grid.getAdapter().getItemCount() == 20);
        tap(grid, 2, 0);
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(img + "upHM7ihG9MF-3.png", intent.getStringExtra("path"));

        // The captured intent launches the detail screen directly. It must load its image, and a
        // tap on flMain must finish it.
        Activity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        until(() -> ((ImageView) detail.findViewById(R.id.ivImg)).getDrawable() != null);
        allowClick();
        detail.findViewById(R.id.flMain).performClick();
        assertTrue(detail.isFinishing());
    }

    static void assertCard(Activity a, String city, String high, String low, String info, int icon) throws Exception {
        // The card fills asynchronously, so the city text is awaited before the other fields are
        // compared.
        until(() -> city.equals(text(a, R.id.tvCity)));
        assertEquals(high, text(a, R.id.tvTempHigh));
        assertEquals(low, text(a, R.id.tvTempLow));
        assertEquals(info, text(a, R.id.tvWeatherInfo));
        assertEquals(icon, shadowOf(((ImageView) a.findViewById(R.id.ivWeather)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weatherCardFollowsThePermissionTheFixAndTheService() throws Exception {
        System.setProperty("amap.city", "Harbin");
        FragmentActivity a = start();
        // Without the location permission, the card stays hidden and tvLocationTips shows.
        // Granting the permission and tapping the tip loads the weather.
        until(() -> a.findViewById(R.id.tvLocationTips).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.llWeather).getVisibility());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        allowClick();
        a.findViewById(R.id.tvLocationTips).performClick();
        assertCard(a, "Harbin", "-2", "-9", "Light snow", R.drawable.xuetian1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llWeather).getVisibility());

        System.setProperty("amap.city", "Atlantis");
        // A fresh fragment in a new activity is started for each city case.
        start();
        until(() -> "Unknown city: Atlantis".equals(toast()));

        // No fix: the card stays as it was.
        System.clearProperty("amap.city");
        // With no city reported, the test waits for the latest dialog to close. It then expects
        // the card's starting state: an empty city and the qingtian1 icon.
        FragmentActivity d = start();
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", text(d, R.id.tvCity));
        assertEquals(R.drawable.qingtian1, shadowOf(((ImageView) d.findViewById(R.id.ivWeather)).getDrawable()).getCreatedFromResId());
    }
}
