/*
 * Draws each tab label from item_classify_tab and marks as selected the one whose layout position
 * equals selectedIndex, so that tab shows its selected-state styling.
 */
package adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zhitong.cili.dmcomy.R;

/**
 * The wallpaper tab's row of tabs. The tab at selectedIndex is drawn selected.
 */
public class ClassifyTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is selected; after changing it the caller must refresh the
     * items for the highlight to move.
     */
    public int selectedIndex;

    public ClassifyTabAdapter() {
        super(R.layout.item_classify_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvTab = holder.getView(R.id.tvTab);
        tvTab.setText(item);
        tvTab.setSelected(holder.getLayoutPosition() == selectedIndex);
    }
}
