/*
 * Binds each MediaItem of a day's grid. Glide loads its path, and the tick view is shown only
 * while editMode is true, drawn ticked or unticked from the item's selected flag.
 */
package adapter;

import android.view.View;

import com.bumptech.glide.Glide;

import app.ui.binding.ImageSelectorBinding;

import model.MediaItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import zhitong.cili.dmcomy.R;

/**
 * The images of one day; in edit mode each shows its tick.
 */
public class ImgAdapter extends BaseQuickAdapter<MediaItem, BaseDataBindingHolder<ImageSelectorBinding>> {

    /**
     * Read only in convert, so toggling it affects cells only once they are bound again;
     * RecordAdapter copies its own flag here when it builds this adapter.
     */
    public boolean editMode;

    public ImgAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ImageSelectorBinding> holder, MediaItem item) {
        ImageSelectorBinding binding = holder.getDataBinding();
        Glide.with(binding.imageView).load(item.path).into(binding.imageView);
        binding.selectorView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The icon is set even while the view is gone, so it is already right when edit mode shows
        // it.
        binding.selectorView.setImageResource(item.selected ? R.drawable.ic_tick : R.drawable.ic_untick);
    }
}
