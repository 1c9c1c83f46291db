/*
 * The Fragment counterpart of the activity base. onCreateView builds a fresh binding each time the
 * view is created and calls initView() and initData() before returning the root. Item clicks and
 * item child clicks both funnel into the single onItemClickCallback, so a subclass tells them
 * apart by the view it receives. The ProgressDialog is built lazily on mContext and reused.
 */
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of the app's tabs: binds the layout that onCreate() gives, then runs initView() and
 * initData(). Adapters' item and child clicks reach onItemClickCallback.
 */
public abstract class BaseNoModelFragment<T extends ViewDataBinding> extends Fragment implements View.OnClickListener,
        OnItemClickListener, OnItemChildClickListener {

    protected T mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is the host activity, refreshed on every view creation, before initView() and
        // initData() can use it.
        mContext = getActivity();
        // With attachToRoot false, the container only supplies layout params; the fragment manager
        // attaches the returned root itself, and attaching it here as well would add it twice.
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        initView();
        initData();
        return mDataBinding.getRoot();
    }

    /**
     * Returns the layout resource id that gets inflated.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /**
     * Which page of the app this tab is.
     */
    public abstract int getPageType();

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A click on a child view inside a row lands in the same callback as a row click; the view
        // argument says which child, and position is the adapter position.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        // Relies on mContext, which is set in onCreateView, so call this only after the view
        // exists.
        startActivity(new Intent(mContext, cls));
    }

    public void showDialog(String msg) {
        if (mDialog == null) {
            // Tied to the host activity through mContext and built once per fragment instance. It
            // is non-cancelable, so it closes only through dismissDialog.
            mDialog = new ProgressDialog(mContext);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when showDialog has never run.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
