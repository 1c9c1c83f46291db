/*
 * Binds a StkResBean into an item_recommend grid cell. Glide loads its url into the image, and the
 * read count, name and description fill the text views.
 */
package adapter;

import com.bumptech.glide.Glide;

import app.ui.binding.ImageSeeTitleDescBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.bean.StkResBean;

import zhitong.cili.dmcomy.R;

/**
 * Grid cell of a tag's item: image, read count, title and description.
 */
public class RecommendAdapter extends BaseQuickAdapter<StkResBean, BaseDataBindingHolder<ImageSeeTitleDescBinding>> {

    public RecommendAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ImageSeeTitleDescBinding> holder, StkResBean item) {
        ImageSeeTitleDescBinding binding = holder.getDataBinding();
        Glide.with(binding.imageView).load(item.getUrl()).into(binding.imageView);
        // The count is turned into a String first, because TextView.setText(int) would look the
        // number up as a string resource id.
        binding.seeView.setText(String.valueOf(item.getReadCount()));
        binding.titleView.setText(item.getName());
        binding.descriptionView.setText(item.getDesc());
    }
}
