/*
 * Wraps the classify list screen's inflated view. The constructor asks ViewDataBinding.mapBindings
 * to walk the view tree and fill an array whose slots come from sViewsWithIds. It then casts each
 * slot into a public field, tags the root with this binding and schedules a first bind through
 * NoVariableBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import zhitong.cili.dmcomy.R;

/**
 * Binds the classify list screen: title bar, refreshable list, empty view and ad container.
 */
public class ClassifyBinding extends NoVariableBinding {

    /**
     * Maps a view id to its slot in the bindings array; slot 0 is the root, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rvContent, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.rlContainer, 6);
    }

    public final ImageView ivBack;
    public final TextView tvTitle;
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView recyclerView;
    public final TextView noDataView;
    public final StkRelativeLayout container;

    public ClassifyBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root plus the six ids above. It must grow with the table, or a
        // new slot index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        // Field names differ from the ids: rvContent becomes recyclerView, tvNoData becomes
        // noDataView, and rlContainer becomes container.
        this.recyclerView = (StkRecycleView) bindings[4];
        this.noDataView = (TextView) bindings[5];
        this.container = (StkRelativeLayout) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding can return it for
        // that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; since there are no variables, the bind
        // only clears the flag.
        invalidateAll();
    }
}
