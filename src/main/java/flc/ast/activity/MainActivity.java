/*
 * Creates both tab fragments once, as fields. Both are added to flContainer in a single
 * transaction with the paint tab hidden, and tab clicks then only toggle visibility. Neither
 * fragment is rebuilt when the user switches tabs, so each keeps its views and state.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import flc.ast.fragment.PaintFragment;
import flc.ast.fragment.WallpaperFragment;

import zhitong.cili.dmcomy.R;

/**
 * The launcher: the wallpaper and paint tabs, one shown at a time.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private final Fragment mWallpaperFragment = new WallpaperFragment();
    private final Fragment mPaintFragment = new PaintFragment();
    private TextView mTabWallpaper, mTabPaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabWallpaper = findViewById(R.id.tvTabWallpaper);
        mTabPaint = findViewById(R.id.tvTabPaint);
        mTabWallpaper.setOnClickListener(this);
        mTabPaint.setOnClickListener(this);
        // commitNow applies the transaction synchronously, so both fragments are attached before
        // any tab click can arrive. Marking the wallpaper tab selected matches it being the
        // visible one.
        getSupportFragmentManager().beginTransaction().add(R.id.flContainer, mWallpaperFragment)
                .add(R.id.flContainer, mPaintFragment).hide(mPaintFragment).commitNow();
        mTabWallpaper.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Only the two tabs use this listener, so any click that is not on the wallpaper tab means
        // the paint tab. Clicking the tab that is already selected shows and hides the same pair
        // again, with no visible change.
        boolean wallpaper = v == mTabWallpaper;
        mTabWallpaper.setSelected(wallpaper);
        mTabPaint.setSelected(!wallpaper);
        getSupportFragmentManager().beginTransaction().show(wallpaper ? mWallpaperFragment : mPaintFragment)
                .hide(wallpaper ? mPaintFragment : mWallpaperFragment).commitNow();
    }
}
