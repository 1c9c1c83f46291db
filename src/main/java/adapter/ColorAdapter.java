package adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zhitong.cili.dmcomy.R;

/**
 * The painting screen's colour swatches. Item 0 is a drawable id shown as that drawable, the others
 * are ARGB colours; the swatch at selectedIndex is highlighted.
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public int selectedIndex;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        int position = holder.getLayoutPosition();
        ImageView ivColor = holder.getView(R.id.ivColor);
        ivColor.setImageResource(position == 0 ? item : 0);
        ivColor.setBackgroundColor(position == 0 ? Color.TRANSPARENT : item);
        holder.itemView.setSelected(position == selectedIndex);
    }
}
