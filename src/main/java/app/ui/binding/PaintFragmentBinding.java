/*
 * Wraps the paint tab's inflated layout. The constructor lets ViewDataBinding.mapBindings fill a
 * four-slot array using sViewsWithIds, casts each slot into its field, tags the root and asks
 * NoVariableBinding for the first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

import zhitong.cili.dmcomy.R;

/**
 * Binds the paint tab: its title bar with the record icon and the template grid.
 */
public class PaintFragmentBinding extends NoVariableBinding {

    /**
     * Maps a view id to its array slot; slot 0 is kept for the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.ivRecord, 2);
        sViewsWithIds.put(R.id.rvPaint, 3);
    }

    public final LinearLayout rootView;
    public final RelativeLayout titleView;
    public final ImageView recordView;
    public final StkRecycleView paintRecyclerView;

    public PaintFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaintFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Unlike ClassifyBinding, this binding also keeps the root, as rootView.
        this.rootView = (LinearLayout) bindings[0];
        this.titleView = (RelativeLayout) bindings[1];
        this.recordView = (ImageView) bindings[2];
        this.paintRecyclerView = (StkRecycleView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }
}
