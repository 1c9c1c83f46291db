/*
 * Shows each paint template's picture in an item_paint cell by setting its drawable resource
 * directly.
 */
package adapter;

import app.ui.binding.ImageGoBinding;

import flc.ast.bean.PaintBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import zhitong.cili.dmcomy.R;

/**
 * The paint tab's template grid: each item shows the template's thumbnail.
 */
public class PaintAdapter extends BaseQuickAdapter<PaintBean, BaseDataBindingHolder<ImageGoBinding>> {

    public PaintAdapter() {
        super(R.layout.item_paint);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ImageGoBinding> holder, PaintBean item) {
        // getImg goes to setImageResource, so it must be a drawable resource id; no Glide load is
        // involved.
        holder.getDataBinding().imageView.setImageResource(item.getImg());
    }
}
