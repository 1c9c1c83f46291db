package quickadapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for BRVAH 3's BaseDataBindingHolder (not served): holds the binding of an item layout.
 */
public class BaseDataBindingHolder<B extends ViewDataBinding> extends BaseViewHolder {

    private final B mDataBinding;

    public BaseDataBindingHolder(View view) {
        super(view);
        mDataBinding = DataBindingUtil.getBinding(view);
    }

    public B getDataBinding() {
        return mDataBinding;
    }
}
