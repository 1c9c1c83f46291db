/*
 * Binding for a home layout rooted in a StkNestedScrollView, mapping eleven views with ids into a
 * twelve-slot array. The private constructor casts each slot into the HomeBaseBinding parameter
 * order, which does not follow slot order. It then clears the root tag, links the binding to the
 * root and schedules the first rebind. No variables exist, so the binding lifecycle only toggles a
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import zhitong.cili.dmcomy.R;

public class HomeBinding extends HomeBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order the ids are put here, 1 through 11; slot 0 stays free for the
        // root, which is why mapBindings is asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.rl_container1, 2);
        sViewsWithIds.put(R.id.rvClassify, 3);
        sViewsWithIds.put(R.id.rlRecommend, 4);
        sViewsWithIds.put(R.id.llRecommendChange, 5);
        sViewsWithIds.put(R.id.rl_container1_1, 6);
        sViewsWithIds.put(R.id.rvRecommend, 7);
        sViewsWithIds.put(R.id.rlLike, 8);
        sViewsWithIds.put(R.id.llLikeChange, 9);
        sViewsWithIds.put(R.id.rvLike, 10);
        sViewsWithIds.put(R.id.rlEvent5, 11);
    }

    public long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing one argument: eventView is the sixth parameter and receives slot 11, which
        // sViewsWithIds gave to rlEvent5; likeChangeView, the second, takes slot 9 from
        // llLikeChange.
        super(bindingComponent, root, 0, (BannerViewPager) bindings[1], (LinearLayout) bindings[9],
                (LinearLayout) bindings[5], (StkRelativeLayout) bindings[2], (StkRelativeLayout) bindings[6],
                (StkRecycleView) bindings[11], (RelativeLayout) bindings[8], (RelativeLayout) bindings[4],
                (StkRecycleView) bindings[3], (StkRecycleView) bindings[10], (StkRecycleView) bindings[7]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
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
