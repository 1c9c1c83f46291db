/*
 * Binding for a FrameLayout-rooted image with a go icon, mapped into three slots by mapBindings.
 * The private constructor hands slot 2 (ivGo) and then slot 1 (ivImg) to ImageBaseBinding. It then
 * clears the root's layout tag, registers itself on the root and invalidates so that a rebind is
 * scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zhitong.cili.dmcomy.R;

public class ImageGoBinding extends ImageBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.ivGo, 2);
    }

    public long mDirtyFlags = -1L;

    public ImageGoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageGoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout really has a FrameLayout root and ImageViews under these
        // ids; a different view type fails here with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
