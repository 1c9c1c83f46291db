/*
 * Binding for a FrameLayout-rooted image with collect, share and download icons. mapBindings
 * returns five slots: slot 0 for the root and slots 1 to 4 for ivImg, ivCollect, ivShare and
 * ivDownload. The private constructor passes the four child views to ImageActionBaseBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ImageActionBaseBinding;

import stark.common.basic.view.RoundImageView;

import zhitong.cili.dmcomy.R;

public class ImageActionBinding extends ImageActionBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.ivCollect, 2);
        sViewsWithIds.put(R.id.ivShare, 3);
        sViewsWithIds.put(R.id.ivDownload, 4);
    }

    public long mDirtyFlags = -1L;

    public ImageActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is slots 2, 4, 1, 3, that is collect, download, image and share, so
        // this list must change together with the superclass constructor whenever either is
        // edited.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4],
                (RoundImageView) bindings[1], (ImageView) bindings[3]);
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
