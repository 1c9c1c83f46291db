/*
 * Starts MainActivity under Robolectric and checks its two tabs, using ServerTest so the app's
 * host points at a local server during the run. It finds the wallpaper and paint fragments among
 * those the activity has added. At launch, only the wallpaper fragment should be visible and only
 * its tab selected. Each tab click then swaps which fragment is visible and which tab view is
 * selected.
 */
package flc.ast.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.PaintFragment;
import flc.ast.fragment.WallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerTest;
import zhitong.cili.dmcomy.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    /**
     * The launcher opens on the wallpaper tab and each tab shows its own screen.
     */
    @Test
    public void opensOnWallpapersAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View wallpaperTab = activity.findViewById(R.id.tvTabWallpaper), paintTab = activity.findViewById(R.id.tvTabPaint);
        Fragment wallpaper = null, paint = null;
        // Both fragments are expected to be added at launch, one of them hidden. If either is
        // missing, its variable stays null and the asserts below fail with a NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WallpaperFragment) wallpaper = fragment;
            if (fragment instanceof PaintFragment) paint = fragment;
        }
        assertTrue(wallpaper.isVisible() && wallpaperTab.isSelected());
        assertFalse(paint.isVisible() || paintTab.isSelected());

        paintTab.performClick();
        assertTrue(paint.isVisible() && paintTab.isSelected());
        assertFalse(wallpaper.isVisible() || wallpaperTab.isSelected());

        wallpaperTab.performClick();
        assertTrue(wallpaper.isVisible() && !paint.isVisible());
    }
}
