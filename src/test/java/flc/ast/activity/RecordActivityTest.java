/*
 * Checks RecordActivity's list of saved paintings from PaintFolder. The PNGs are grouped by their
 * files' modification day, newest day first, and each group shows its count and an inner list of
 * images. Files are made here as tiny PNGs stamped at noon on a chosen day; a .txt file in the
 * same folder must be neither listed nor deleted. The tests cover the detail dialog, edit mode
 * with ticking and deleting, and the empty state when the folder does not exist.
 */
package flc.ast.activity;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerTest.allowClick;
import static testsupport.ServerTest.toast;
import static testsupport.ServerTest.until;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;

import adapter.ImgAdapter;
import flc.ast.dialog.RecordDetailDialog;
import zhitong.cili.dmcomy.R;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Before
    public void setUp() {
        // Clears the fast-click guard so the first tap in each test counts.
        allowClick();
    }

    File dir() {
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "PaintFolder");
        // Removes any earlier folder and returns it without recreating it, so a test that skips
        // mkdirs sees no folder at all.
        FileUtils.delete(dir);
        return dir;
    }

    File paint(File dir, String day, int n) throws Exception {
        File f = new File(dir, n + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // For example, "2023/05/16" is parsed as "2023/05/16 12" in the default time zone, putting
        // the file at noon that day.
        f.setLastModified(new SimpleDateFormat("yyyy/MM/dd HH").parse(day + " 12").getTime());
        return f;
    }

    static void click(View v) {
        // Advancing the clock a second keeps the tap from counting as too fast; idle then runs
        // what the tap posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and gives its group views' texts: day, count, ... */
    static String groups(RecyclerView rv) {
        // Measuring and laying out at a fixed 1080x1920 turns the adapter's current groups into
        // child views in list order. It is called again after taps that change the lists.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(((TextView) rv.getChildAt(i).findViewById(R.id.tvCreateTime)).getText()).append(' ')
                    .append(((TextView) rv.getChildAt(i).findViewById(R.id.tvSize)).getText()).append(';');
        }
        return sb.toString();
    }

    static RecyclerView images(RecyclerView rv, int group) {
        // group is a child index, which is valid only after groups has laid the list out.
        return rv.getChildAt(group).findViewById(R.id.rvList);
    }

    @Test
    public void listsDaysNewestFirstShowsDetailAndDeletesTicked() throws Exception {
        File dir = dir();
        dir.mkdirs();
        // Two files on the 16th and one on the 14th should give the groups "2023/05/16 2" then
        // "2023/05/14 1".
        File old = paint(dir, "2023/05/14", 1), a = paint(dir, "2023/05/16", 2), b = paint(dir, "2023/05/16", 3);
        File note = new File(dir, "4.txt");
        note.createNewFile();
        RecordActivity ac = Robolectric.buildActivity(RecordActivity.class).setup().get();
        RecyclerView rv = ac.findViewById(R.id.rvRecord);
        // The list fills asynchronously, so the test idles until it has items.
        until(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("2023/05/16 2;2023/05/14 1;", groups(rv));

        // Outside edit mode, tapping an inner image opens RecordDetailDialog on that image's path.
        images(rv, 0).getChildAt(1).performClick();
        RecordDetailDialog detail = (RecordDetailDialog) ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals(((ImgAdapter) images(rv, 0).getAdapter()).getItem(1).path, detail.imgPath);
        // The order of a and b within their day is not assumed; the detail must only show one of
        // them.
        assertTrue(Arrays.asList(a.getPath(), b.getPath()).contains(detail.imgPath));
        detail.dismiss();

        // Edit mode shows llDelete. Deleting with nothing ticked only toasts no_choose_pic_tips.
        click(ac.findViewById(R.id.ivEdit));
        click(ac.findViewById(R.id.llDelete));
        assertEquals(ac.getString(R.string.no_choose_pic_tips), toast());
        // Lays the list out again so the inner lists have children to tick.
        groups(rv);
        // Ticks the first image of each day: one of the two on the 16th and the only one on the
        // 14th. The 16th's second image is left unticked and must survive.
        images(rv, 0).getChildAt(0).performClick();
        images(rv, 1).getChildAt(0).performClick();
        String kept = ((ImgAdapter) images(rv, 0).getAdapter()).getItem(1).path;
        groups(rv);
        assertEquals(View.VISIBLE, images(rv, 0).getChildAt(0).findViewById(R.id.ivSelector).getVisibility());
        click(ac.findViewById(R.id.llDelete));
        // Deleting asks for confirmation. Confirming should remove the ticked files, toast
        // success, reload to one group and hide llDelete.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        assertEquals(ac.getString(R.string.delete_success_tips), toast());
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("2023/05/16 1;", groups(rv));
        assertFalse(old.exists());
        assertTrue(new File(kept).exists() && note.exists());
        // Together with the kept check above, this means exactly one of a and b was deleted,
        // whichever the list showed first.
        assertFalse(a.exists() && b.exists());
        assertEquals(View.GONE, ac.findViewById(R.id.llDelete).getVisibility());
    }

    @Test
    public void noFolderShowsEmptyViewAndRefusesEdit() {
        dir();
        RecordActivity ac = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertEquals(View.VISIBLE, ac.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, ac.findViewById(R.id.rvRecord).getVisibility());
        // With no data, tapping edit only toasts no_data_edit_tips.
        click(ac.findViewById(R.id.ivEdit));
        assertEquals(ac.getString(R.string.no_data_edit_tips), toast());
    }
}
