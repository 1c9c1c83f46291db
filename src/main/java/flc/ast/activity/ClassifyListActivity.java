/*
 * Shows a paged list of StkResBean items from StkResApi.getTagResourceList. The intent's pos extra
 * picks the layout, adapter and title, and its path extra is the request target. initView creates
 * one of two adapters and records which one in mHasThree. initData wires refresh and load-more to
 * getClassifyData, which fetches 20 items per page and replaces or appends depending on page.
 * Tapping an item opens its url in BaseWebviewActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ClassifyBinding;

import flc.ast.BaseAc;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

import util.DimenUtil;

import adapter.LikeAdapter;
import adapter.RecommendAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import zhitong.cili.dmcomy.R;

/**
 * 分类详情页
 */
public class ClassifyListActivity extends BaseAc<ClassifyBinding> {

    /**
     * The path extra, sent with every getTagResourceList request.
     */
    private String mUrl;
    /**
     * The pos extra, which selects one of the four cases in initView.
     */
    private int mTitle;
    /**
     * Starts at 1. Refresh resets it to 1, and load-more increments it before the request; page 1
     * replaces the list, while higher pages append.
     */
    public int page = 1;
    /**
     * True when RecommendAdapter is in use (cases 1 and 2) and false for LikeAdapter (cases 0 and
     * 3); getClassifyData reads it to choose which adapter receives data.
     */
    private boolean mHasThree;
    /**
     * Only the adapter for the chosen case is created.
     */
    private RecommendAdapter mRecommendAdapter;
    private LikeAdapter mLikeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_classify_list;
    }

    @Override
    public void initView() {
        
        getStartEvent1(mDataBinding.container);
        // These keys match those written by start. A missing pos defaults to 0, the high-mode
        // LikeAdapter list.
        mTitle = getIntent().getIntExtra("pos", 0);
        mUrl = getIntent().getStringExtra("path");

        mDataBinding.ivBack.setOnClickListener(this);

        // Cases 0 and 3 differ only in highMode and title. Cases 1 and 2 differ only in title and
        // use a three-column grid with 18 dp left and 12 dp right padding.
        switch (mTitle) {
            case 0:
                mHasThree = false;
                mDataBinding.recyclerView.setPadding(0, 0, 0, 0);
                mLikeAdapter = new LikeAdapter();
                mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mDataBinding.recyclerView.setAdapter(mLikeAdapter);
                mLikeAdapter.setOnItemClickListener(this);
                mLikeAdapter.highMode = true;
                mDataBinding.tvTitle.setText(R.string.high_text);
                break;
            case 1:
                mHasThree = true;
                mDataBinding.recyclerView.setPadding(DimenUtil.dp2pxInt(18.0F), 0, DimenUtil.dp2pxInt(12.0F), 0);
                mRecommendAdapter = new RecommendAdapter();
                mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                mDataBinding.recyclerView.setAdapter(mRecommendAdapter);
                mRecommendAdapter.setOnItemClickListener(this);
                mDataBinding.tvTitle.setText(R.string.choice_text);
                break;
            case 2:
                mHasThree = true;
                mDataBinding.recyclerView.setPadding(DimenUtil.dp2pxInt(18.0F), 0, DimenUtil.dp2pxInt(12.0F), 0);
                mRecommendAdapter = new RecommendAdapter();
                mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                mDataBinding.recyclerView.setAdapter(mRecommendAdapter);
                mRecommendAdapter.setOnItemClickListener(this);
                mDataBinding.tvTitle.setText(R.string.hot_title);
                break;
            case 3:
                mHasThree = false;
                mDataBinding.recyclerView.setPadding(0, 0, 0, 0);
                mLikeAdapter = new LikeAdapter();
                mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mDataBinding.recyclerView.setAdapter(mLikeAdapter);
                mLikeAdapter.setOnItemClickListener(this);
                mLikeAdapter.highMode = false;
                mDataBinding.tvTitle.setText(R.string.rank_text);
                break;
        }

        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // The autoRefresh call at the end of this method fires onRefresh, so the first page loads
        // through the same path as a manual pull.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                getClassifyData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page advances before the request, so the response sees a page above 1 and
                // appends.
                page++;
                getClassifyData(false);
            }
        });

        // start an automatic refresh
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's type decides which list the clicked position indexes. The item's url and
        // name become the page to open and its title.
        if (adapter instanceof LikeAdapter) {
            BaseWebviewActivity.open(mContext, mLikeAdapter.getItem(position).getUrl(), mLikeAdapter.getItem(position).getName());
        } else if (adapter instanceof RecommendAdapter) {
            BaseWebviewActivity.open(mContext, mRecommendAdapter.getItem(position).getUrl(), mRecommendAdapter.getItem(position).getName());
        }
    }

    /**
     * 获取分类数据
     *
     * @param isRefresh 是否刷新
     */
    public final void getClassifyData(boolean isRefresh) {
        // Asks for the current page with 20 items per page; keep this 20 equal to the size used in
        // the last-page test below.
        StkResApi.getTagResourceList(this, mUrl, StkResApi.createParamMap(page, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> list) {
                // The list is made visible again because an earlier failure may have hidden it.
                if (success) {
                    mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mDataBinding.noDataView.setVisibility(View.GONE);
                    // page is read when the response arrives: 1 replaces the list, and any higher
                    // value appends.
                    if (page == 1) {
                        if (mHasThree) {
                            mRecommendAdapter.setList(list);
                        } else {
                            mLikeAdapter.setList(list);
                        }
                    } else {
                        if (mHasThree) {
                            mRecommendAdapter.addData(list);
                        } else {
                            mLikeAdapter.addData(list);
                        }
                    }
                } else {
                    // Any failure, including one during load-more, hides the whole list in favour
                    // of noDataView and shows msg as a toast.
                    mDataBinding.noDataView.setVisibility(View.VISIBLE);
                    mDataBinding.refreshLayout.setVisibility(View.GONE);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }

                // Every request ends with a finish call so the refresh layout stops its indicator.
                // Refresh and load-more each have their own finish call, and false marks a
                // failure.
                if (isRefresh) {
                    if (success) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mDataBinding.refreshLayout.finishRefresh(false);
                    }
                } else {
                    if (success) {
                        // Fewer than the 20 requested items ends load-more, while a full page or a
                        // null list finishes this load normally.
                        if (list != null && list.size() < 20) {
                            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mDataBinding.refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Entry point for other screens: it stores url under path and pos under pos, the keys initView
     * reads back.
     */
    public static void start(Context context, String url, int pos) {
        Intent intent = IntentUtil.getIntent(context, ClassifyListActivity.class);
        intent.putExtra("path", url);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Returns at once when FastClickUtil reports a fast click, so a rapid repeat tap is
        // ignored.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
