/*
 * Wraps the wallpaper tab's inflated layout in one object. Its constructor has
 * ViewDataBinding.mapBindings fill a 13-slot array, with slot 0 for the root and slots 1 to 12
 * taken from sViewsWithIds. It then casts each slot to its public field. Finally it clears the
 * root's tag, tags the root with this binding, and calls invalidateAll to schedule the first,
 * empty bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

import stark.common.basic.view.container.StkRecycleView;

import zhitong.cili.dmcomy.R;

/**
 * Binds the wallpaper tab: title, weather card, location tip, tabs, banner, grid and empty tip.
 */
public class WallpaperFragmentBinding extends NoVariableBinding {

    /**
     * Pairs each child view id with its slot; the slot numbers must match the indexes read in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWallpaperTitle, 1);
        sViewsWithIds.put(R.id.llWeather, 2);
        sViewsWithIds.put(R.id.ivWeather, 3);
        sViewsWithIds.put(R.id.tvCity, 4);
        sViewsWithIds.put(R.id.tvTempHigh, 5);
        sViewsWithIds.put(R.id.tvTempLow, 6);
        sViewsWithIds.put(R.id.tvWeatherInfo, 7);
        sViewsWithIds.put(R.id.tvLocationTips, 8);
        sViewsWithIds.put(R.id.rvClassify, 9);
        sViewsWithIds.put(R.id.vpWallpaper, 10);
        sViewsWithIds.put(R.id.rvChoose, 11);
        sViewsWithIds.put(R.id.tvEmptyTips, 12);
    }

    public final LinearLayout rootView;
    public final TextView titleView;
    public final LinearLayout weatherLocationView;
    public final ImageView weatherIconView;
    public final TextView cityText;
    public final TextView tempHighText;
    public final TextView tempLowText;
    public final TextView weatherInfoText;
    public final TextView locationTipsView;
    public final StkRecycleView classifyRecyclerView;
    public final BannerViewPager viewPager;
    public final StkRecycleView chooseRecyclerView;
    public final TextView emptyTipsText;

    public WallpaperFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus twelve ids. Adding an id means raising this number and reading
        // the new slot below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private WallpaperFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view's type in the layout; a mismatch throws ClassCastException
        // here when the tab's view is bound.
        this.rootView = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.weatherLocationView = (LinearLayout) bindings[2];
        this.weatherIconView = (ImageView) bindings[3];
        this.cityText = (TextView) bindings[4];
        this.tempHighText = (TextView) bindings[5];
        this.tempLowText = (TextView) bindings[6];
        this.weatherInfoText = (TextView) bindings[7];
        this.locationTipsView = (TextView) bindings[8];
        this.classifyRecyclerView = (StkRecycleView) bindings[9];
        this.viewPager = (BannerViewPager) bindings[10];
        this.chooseRecyclerView = (StkRecycleView) bindings[11];
        this.emptyTipsText = (TextView) bindings[12];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind; executeBindings in NoVariableBinding only
        // clears it again.
        invalidateAll();
    }
}
