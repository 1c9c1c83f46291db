/*
 * Binding for a LinearLayout-rooted list screen with a creation-time label, a size label and a
 * StkRecycleView. mapBindings fills a four-slot array from sViewsWithIds. The private constructor
 * casts slots 1 to 3 into the ListSizeBaseBinding fields, whose order differs from the slot order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

import zhitong.cili.dmcomy.R;

public class FileListBinding extends ListSizeBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCreateTime, 1);
        sViewsWithIds.put(R.id.tvSize, 2);
        sViewsWithIds.put(R.id.rvList, 3);
    }

    public long mDirtyFlags = -1L;

    public FileListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list sits in slot 3 but is the first view argument, so the casts reorder the slots
        // as 3, 1, 2 to match listView, createTimeView and sizeView.
        super(bindingComponent, root, 0, (StkRecycleView) bindings[3], (TextView) bindings[1],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables there is nothing to push into the views, so clearing the flags is all a
     * rebind does; afterwards hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
