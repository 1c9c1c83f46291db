/*
 * Fills a two-column grid with eight fixed entries and opens the painting screen for the tapped
 * one, while a separate button opens the record screen. getPaintData hands its list to the adapter
 * created in initView, so it expects initView to have run before initData.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import flc.ast.activity.PaintActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.bean.PaintBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

import adapter.PaintAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.binding.PaintFragmentBinding;

import zhitong.cili.dmcomy.R;

public class PaintFragment extends BaseNoModelFragment<PaintFragmentBinding> {

    private PaintAdapter mPaintAdapter;
    private List<PaintBean> mPaintList;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        getPaintData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rootView);
        mDataBinding.titleView.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Two columns, so the eight entries form four rows.
        mDataBinding.paintRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPaintAdapter = new PaintAdapter();
        mDataBinding.paintRecyclerView.setAdapter(mPaintAdapter);
        mPaintAdapter.setOnItemClickListener(this);
        mDataBinding.recordView.setOnClickListener(this);
    }

    private void getPaintData() {
        mPaintList = new ArrayList<>();
        mPaintList.add(new PaintBean(R.drawable.a1, R.drawable.p1));
        mPaintList.add(new PaintBean(R.drawable.a2, R.drawable.p2));
        mPaintList.add(new PaintBean(R.drawable.a3, R.drawable.p3));
        mPaintList.add(new PaintBean(R.drawable.a4, R.drawable.p4));
        mPaintList.add(new PaintBean(R.drawable.a5, R.drawable.p5));
        mPaintList.add(new PaintBean(R.drawable.a6, R.drawable.p6));
        mPaintList.add(new PaintBean(R.drawable.a7, R.drawable.p7));
        mPaintList.add(new PaintBean(R.drawable.a8, R.drawable.p8));
        // The adapter shows the list as given, so the positions that onItemClickCallback passes to
        // getItem, 0 to 7, map to the entries in the order they were added here.
        mPaintAdapter.setList(mPaintList);
    }

    @Override
    public void onClick(View v) {
        // Taps coming too soon after the previous one are dropped, so a quick double tap can't
        // start the record screen twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivRecord:
                startActivity(RecordActivity.class);
                break;
            // Other ids are passed on to the base class's handling.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the value from getPaint of the tapped entry is passed to the painting screen.
        PaintActivity.start(mContext, mPaintAdapter.getItem(position).getPaint());
    }
}
