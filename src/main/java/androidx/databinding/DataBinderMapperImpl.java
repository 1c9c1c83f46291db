/*
 * Maps a layout resource id to the ViewDataBinding class that wraps that layout's inflated root.
 * getDataBinder compares the id against each known layout in turn and constructs the matching
 * binding, whose constructor then looks up and casts its child views. Several binding classes are
 * named by role rather than by layout, so this table is what pairs each layout with its binding.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.BackConfirmBinding;
import app.ui.binding.BackConfirmRootBinding;
import app.ui.binding.ClassifyBinding;
import app.ui.binding.FileListBinding;
import app.ui.binding.FrameImageBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.ImageActionBinding;
import app.ui.binding.ImageCloseBinding;
import app.ui.binding.ImageGoBinding;
import app.ui.binding.ImageIndexItemBinding;
import app.ui.binding.ImageSeeTitleDescBinding;
import app.ui.binding.ImageSelectorBinding;
import app.ui.binding.PaintFragmentBinding;
import app.ui.binding.TitleDescImageBinding;
import app.ui.binding.WallpaperFragmentBinding;

import binding.ActivityPaintBinding;
import binding.ActivityRecordBinding;

import zhitong.cili.dmcomy.R;

/**
 * The layout-to-binding map that the data binding compiler would generate for this app.
 */
public class DataBinderMapperImpl {

    /**
     * The binding of the layout's root view, or null for a layout without one.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each binding's constructor casts views found in the layout, so pairing a layout with the
        // wrong class can fail with a ClassCastException at construction.
        if (layoutId == R.layout.activity_classify_list) return new ClassifyBinding(component, view);
        if (layoutId == R.layout.activity_paint) return new ActivityPaintBinding(component, view);
        if (layoutId == R.layout.activity_record) return new ActivityRecordBinding(component, view);
        if (layoutId == R.layout.activity_wallpaper_detail) return new FrameImageBinding(component, view);
        if (layoutId == R.layout.dialog_back_style) return new BackConfirmBinding(component, view);
        if (layoutId == R.layout.dialog_delete_style) return new BackConfirmRootBinding(component, view);
        if (layoutId == R.layout.dialog_record_detail_style) return new ImageCloseBinding(component, view);
        if (layoutId == R.layout.fragment_home) return new HomeBinding(component, view);
        if (layoutId == R.layout.fragment_paint) return new PaintFragmentBinding(component, view);
        if (layoutId == R.layout.fragment_wallpaper) return new WallpaperFragmentBinding(component, view);
        if (layoutId == R.layout.item_choose) return new ImageActionBinding(component, view);
        if (layoutId == R.layout.item_img) return new ImageSelectorBinding(component, view);
        if (layoutId == R.layout.item_like) return new ImageIndexItemBinding(component, view);
        if (layoutId == R.layout.item_paint) return new ImageGoBinding(component, view);
        if (layoutId == R.layout.item_recommend) return new ImageSeeTitleDescBinding(component, view);
        if (layoutId == R.layout.item_record) return new FileListBinding(component, view);
        if (layoutId == R.layout.item_title_desc_image) return new TitleDescImageBinding(component, view);
        // Any other layout id yields null.
        return null;
    }
}
