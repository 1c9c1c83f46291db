/*
 * Binding for a LinearLayout-rooted list item with a rounded image, an index label and see, title
 * and description texts. mapBindings returns six slots. The title id comes from the
 * stark.common.api resource class and the rest from the app's own R. The private constructor
 * passes the five child views on to ImageIndexItemBaseBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

import zhitong.cili.dmcomy.R;

public class ImageIndexItemBinding extends ImageIndexItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.ivIndex, 2);
        sViewsWithIds.put(R.id.tvSee, 3);
        // Resource ids from two R classes share one map, and each key must still be unique or a
        // later put overwrites the earlier slot.
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
    }

    public long mDirtyFlags = -1L;

    public ImageIndexItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ImageIndexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run image, index, description, see and title, that is slots 1, 2, 5, 3, 4, not
        // the order in which the ids were registered.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
