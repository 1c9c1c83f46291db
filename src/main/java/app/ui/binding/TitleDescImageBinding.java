/*
 * Binding for a LinearLayout-rooted item with a title, a description and a rounded image. R is
 * imported from stark.common.api here, so tvTitle comes from that class, while tvDesc and ivImg
 * are fully qualified to the app's R. mapBindings fills four slots, and the constructor passes
 * slots 3, 2 and 1 into ImageTextBaseBinding's image, description and title order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.api.R;
import stark.common.basic.view.RoundImageView;

public class TitleDescImageBinding extends ImageTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(zhitong.cili.dmcomy.R.id.tvDesc, 2);
        sViewsWithIds.put(zhitong.cili.dmcomy.R.id.ivImg, 3);
    }

    public long mDirtyFlags = -1L;

    public TitleDescImageBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count is the highest index registered above plus one, 3 + 1, with slot 0 taken
        // by the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TitleDescImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);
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

    @Override
    public void executeBindings() {
        // There are no variables and no writes to views: the rebind only resets the flag so that
        // hasPendingBindings becomes false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
