/*
 * Fills each item_choose cell from a StkResBean. Glide loads the item's url into the image, and
 * CollectManager, which matches items by url, decides whether the filled or the empty collect icon
 * is shown.
 */
package adapter;

import com.bumptech.glide.Glide;

import app.ui.binding.ImageActionBinding;

import collect.CollectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.bean.StkResBean;

import zhitong.cili.dmcomy.R;

/**
 * The wallpaper grid: each item's image with its collect state and the share and download buttons.
 */
public class ChooseAdapter extends BaseQuickAdapter<StkResBean, BaseDataBindingHolder<ImageActionBinding>> {

    public ChooseAdapter() {
        super(R.layout.item_choose);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ImageActionBinding> holder, StkResBean item) {
        ImageActionBinding binding = holder.getDataBinding();
        Glide.with(binding.imageView).load(item.getUrl()).into(binding.imageView);
        // isCollect reads the saved list from disk on each bind, so the icon changes only when
        // this cell is bound again.
        binding.collectView.setImageResource(CollectManager.getInstance().isCollect(item) ? R.drawable.ic_collected : R.drawable.ic_collect);
    }
}
