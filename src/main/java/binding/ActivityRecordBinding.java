/*
 * Wraps the records screen's layout. ViewDataBinding.mapBindings fills an 8-slot array, with the
 * root at slot 0 and the seven views of sViewsWithIds after it. The constructor casts these into
 * fields, tags the root with this binding and triggers the first, empty bind through
 * NoVariableBinding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.NoVariableBinding;

import stark.common.basic.view.container.StkRecycleView;

import zhitong.cili.dmcomy.R;

/**
 * Binds the records screen: title bar with edit, the day groups, empty view, delete bar and ad containers.
 */
public class ActivityRecordBinding extends NoVariableBinding {

    /**
     * Id-to-slot table shared by all instances; its slots must agree with the casts below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivEdit, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.rvRecord, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
        sViewsWithIds.put(R.id.llDelete, 6);
        sViewsWithIds.put(R.id.event5Container, 7);
    }

    public final ImageView ivBack;
    public final ImageView ivEdit;
    public final FrameLayout event1Container;
    public final StkRecycleView rvRecord;
    public final TextView emptyView;
    public final LinearLayout llDelete;
    public final FrameLayout event5Container;

    public ActivityRecordBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // tvEmpty is exposed as emptyView; the other fields keep the id names.
        this.ivBack = (ImageView) bindings[1];
        this.ivEdit = (ImageView) bindings[2];
        this.event1Container = (FrameLayout) bindings[3];
        this.rvRecord = (StkRecycleView) bindings[4];
        this.emptyView = (TextView) bindings[5];
        this.llDelete = (LinearLayout) bindings[6];
        this.event5Container = (FrameLayout) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil.getBinding can return this binding for it.
        setRootTag(root);
        invalidateAll();
    }
}
