package adapter;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.ui.binding.ImageIndexItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.bean.StkResBean;

import zhitong.cili.dmcomy.R;

/**
 * Ranked list of a tag's items: index, image, title, description and read count.
 */
public class LikeAdapter extends BaseQuickAdapter<StkResBean, BaseDataBindingHolder<ImageIndexItemBinding>> {

    /**
     * When true, the indexes of the top three items are shown in the accent colour.
     */
    public boolean highMode;

    public LikeAdapter() {
        super(R.layout.item_like);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ImageIndexItemBinding> holder, StkResBean item) {
        ImageIndexItemBinding binding = holder.getDataBinding();
        int position = holder.getLayoutPosition();
        binding.indexView.setText(String.valueOf(position + 1));
        binding.indexView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                highMode && position < 3 ? R.color.title_bg : R.color.text_dark));
        Glide.with(binding.imageView).load(item.getUrl()).into(binding.imageView);
        binding.titleView.setText(item.getName());
        binding.descriptionView.setText(item.getDesc());
        binding.seeView.setText(String.valueOf(item.getReadCount()));
    }
}
