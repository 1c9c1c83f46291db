/*
 * Activities extend this with their binding type T. onCreate(Bundle) asks the abstract onCreate()
 * for a layout id and sets it as content through DataBindingUtil, so mDataBinding exists before
 * initView() and initData() run. Subclasses that register this activity as a click or item
 * listener get those events routed to the overridable callbacks. One ProgressDialog is built
 * lazily and reused by every showDialog and dismissDialog call.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's screens: binds the layout that onCreate() gives, then runs initView() and
 * initData(). Clicks reach onClickCallback and adapters' item clicks reach onItemClickCallback.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends FragmentActivity implements View.OnClickListener,
        OnItemClickListener {

    protected T mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before binding so that initView() and initData() can already use mContext.
        mContext = this;
        // This must precede initView(), which reaches the views through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * Returns the layout resource id that gets bound. It is an overload of onCreate with no
     * arguments.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void showDialog(String msg) {
        // Built once; later calls only change the message. setCancelable(false) keeps back presses
        // from closing it, so only dismissDialog does.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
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

    public void dismissDialog(long delayMillis) {
        // Posts to the decor view, so the dismissal runs on the main thread after the delay; for
        // example, dismissDialog(500) closes the dialog half a second later.
        getWindow().getDecorView().postDelayed(this::dismissDialog, delayMillis);
    }

    public void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    public void getStartEvent5(ViewGroup container) {
        EventStatProxy.getInstance().statEvent5(this, container);
    }
}
