/*
 * Runs a wallpaper page under a weather header. A horizontal tab row switches the content area
 * between a carousel of fetched resources, a two-column grid of picks and a carousel of saved
 * items, showing a network or empty text when there's nothing to show. Weather follows a chain:
 * initData shows a loading dialog, city data is initialised, and if fine location permission is
 * held one location client starts, each successful fix leading to a weather lookup that fills the
 * header views. The carousel's page clicks index into mBeanList, so that list is refilled right
 * before each rebuild. Grid items can be saved or unsaved, shared as a link, downloaded after a
 * permission request, or opened in the detail screen.
 */
package flc.ast.fragment;

import android.Manifest;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;
import com.stark.weather.lib.WeatherManager;
import com.stark.weather.lib.model.constant.WeatherCategory;
import com.zhpan.bannerview.BannerViewPager;

import collect.CollectManager;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.WallpaperDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.apis.base.Weather;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

import util.DimenUtil;

import adapter.ChooseAdapter;
import adapter.ClassifyTabAdapter;
import adapter.WallpaperBannerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.binding.WallpaperFragmentBinding;

import zhitong.cili.dmcomy.R;

public class WallpaperFragment extends BaseNoModelFragment<WallpaperFragmentBinding> {

    /**
     * Taken from the binding each time setUpViewPager runs.
     */
    private BannerViewPager<StkResBean> mViewPager;
    /**
     * Backing list of the carousel; the page click handler reads the entry at the clicked
     * position, so it must hold the items last passed to create.
     */
    public List<StkResBean> mBeanList;
    /**
     * Set once the first location client is created; startLoc returns early while it is non-null,
     * so at most one client is started.
     */
    private AMapLocationClient mLocClient;
    /**
     * Its selectedIndex holds the tab last tapped; the carousel adapter's callback compares it
     * with 3, the saved-items tab.
     */
    public ClassifyTabAdapter mClassifyTabAdapter;
    private ChooseAdapter mChooseAdapter;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
        // The dialog stays up until the city data is ready; the callback in getWeatherData
        // dismisses it.
        showDialog(getString(R.string.init_tip));
        getWeatherData();
        // Loads tab 0's content at start, with the same request that tapping tab 0 sends.
        getClassifyData("http://tags.example/api/tag/getTagResourceList/wYncaIIOEmp");
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rootView);
        mDataBinding.titleView.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        mBeanList = new ArrayList<>();
        mClassifyTabAdapter = new ClassifyTabAdapter();
        mDataBinding.classifyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.classifyRecyclerView.setAdapter(mClassifyTabAdapter);
        mClassifyTabAdapter.setOnItemClickListener(this);
        // Tab positions in this title array are the indexes onItemClickCallback switches on, 0 to
        // 3.
        mClassifyTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.wallpaper_title)));

        mDataBinding.locationTipsView.setOnClickListener(this);

        mChooseAdapter = new ChooseAdapter();
        mDataBinding.chooseRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.chooseRecyclerView.setAdapter(mChooseAdapter);
        mChooseAdapter.setOnItemClickListener(this);
        // Taps on these three child views also end up in onItemClickCallback, which tells them
        // apart from a plain item tap by the id of the view it gets.
        mChooseAdapter.addChildClickViewIds(R.id.ivCollect, R.id.ivShare, R.id.ivDownload);
        mChooseAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 获取精选数据
     */
    private void getChoiceData(String url) {
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> list) {
                if (success) {
                    // A successful but empty result changes nothing, so whatever the previous tab
                    // showed stays visible.
                    if (!CollectionUtils.isEmpty(list)) {
                        mDataBinding.viewPager.setVisibility(View.GONE);
                        mDataBinding.emptyTipsText.setVisibility(View.GONE);
                        mDataBinding.chooseRecyclerView.setVisibility(View.VISIBLE);
                        mChooseAdapter.setList(list);
                    }
                } else {
                    // On failure both lists are hidden and the network hint is shown in their
                    // place, along with the server message as a toast.
                    mDataBinding.viewPager.setVisibility(View.GONE);
                    mDataBinding.chooseRecyclerView.setVisibility(View.GONE);
                    mDataBinding.emptyTipsText.setVisibility(View.VISIBLE);
                    mDataBinding.emptyTipsText.setText(R.string.check_network_state_tips);
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * 获取资源tag列表数据
     */
    private void getClassifyData(String url) {
        // Cleared only when new entries arrive, so mBeanList keeps matching the banner's pages
        // while the request runs and after a failure or an empty result.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> list) {
                if (success) {
                    // As in getChoiceData, an empty success leaves the previous content in place.
                    if (!CollectionUtils.isEmpty(list)) {
                        mDataBinding.viewPager.setVisibility(View.VISIBLE);
                        mDataBinding.chooseRecyclerView.setVisibility(View.GONE);
                        mDataBinding.emptyTipsText.setVisibility(View.GONE);
                        mBeanList.clear();
                        mBeanList.addAll(list);
                        // The carousel is rebuilt with a new adapter rather than updated, so it
                        // starts over from mBeanList.
                        setUpViewPager();
                    }
                } else {
                    mDataBinding.viewPager.setVisibility(View.GONE);
                    mDataBinding.chooseRecyclerView.setVisibility(View.GONE);
                    mDataBinding.emptyTipsText.setVisibility(View.VISIBLE);
                    mDataBinding.emptyTipsText.setText(R.string.check_network_state_tips);
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * 初始化ViewPage
     */
    private void setUpViewPager() {
        mViewPager = mDataBinding.viewPager;
        WallpaperBannerAdapter mAdapter = new WallpaperBannerAdapter();
        mViewPager.setAdapter(mAdapter);
        // Looping is off, so the carousel stops at the first and last entries.
        mViewPager.setCanLoop(false);
        mViewPager.setIndicatorVisibility(View.GONE);
        // Sizes are given in dp and converted to pixels so spacing looks the same across screen
        // densities.
        int mPageMargin = DimenUtil.dp2pxInt(26.0f);
        mViewPager.setPageMargin(mPageMargin);
        int mPagePadding = DimenUtil.dp2pxInt(41.0f);
        // The same width is used on the left and the right, so neighbouring pages peek in equally
        // on both sides.
        mViewPager.setRevealWidth(mPagePadding, mPagePadding);
        mViewPager.setPageStyle(4, 0.85f);
        // The pages are built from mBeanList itself, the list the click handler below reads by
        // position.
        mViewPager.create(mBeanList);

        BannerViewPager.OnPageClickListener pageClickListener = new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                WallpaperDetailActivity.start(mContext, mBeanList.get(position).getUrl());
            }
        };
        // 给当前适配器挂上页面点击监听
        mViewPager.setOnPageClickListener(pageClickListener);
        // The adapter is new on each rebuild, so the listener is attached again each time; a
        // saved-state change made in the carousel while tab 3 is selected reloads the saved list,
        // dropping removed items.
        mAdapter.listener = new WallpaperBannerAdapter.BannerAdapterListener() {
            @Override
            public void onCollectChanged() {
                if (mClassifyTabAdapter.selectedIndex == 3) getCollectData();
            }
        };
    }

    /**
     * 获取收藏列表数据
     */
    public final void getCollectData() {
        // Cleared before the check, so with nothing saved the list ends up empty while the
        // carousel is hidden.
        mBeanList.clear();
        List<StkResBean> list = CollectManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(list)) {
            mDataBinding.viewPager.setVisibility(View.VISIBLE);
            mDataBinding.emptyTipsText.setVisibility(View.GONE);
            mDataBinding.chooseRecyclerView.setVisibility(View.GONE);
            mBeanList.addAll(list);
            setUpViewPager();
        } else {
            mDataBinding.chooseRecyclerView.setVisibility(View.GONE);
            mDataBinding.viewPager.setVisibility(View.GONE);
            mDataBinding.emptyTipsText.setVisibility(View.VISIBLE);
            mDataBinding.emptyTipsText.setText(getString(R.string.no_collect_tips));
        }
    }

    /**
     * 获取天气
     */
    private void getWeather(String cityInfo) {
        WeatherManager.getWeather(this, cityInfo, new ResultCallback<Weather>() {
            @Override
            public void onResult(boolean success, String msg, Weather weather) {
                if (success) {
                    // 天气图标
                    ImageView weatherIconView = mDataBinding.weatherIconView;
                    // The realtime weather id is mapped to a category, and each group of
                    // categories picks one icon below.
                    WeatherCategory weatherCategory = WeatherCategory.getWeatherCategory(weather.realtime.wid);
                    // This starting icon is only kept for the two sand categories whose case
                    // breaks without assigning; every category not listed falls to default and
                    // gets the icon set there.
                    int iconRes = R.drawable.aayangsha;
                    switch (weatherCategory) {
                        case DUO_YUN:
                        case YING:
                            iconRes = R.drawable.yintian1;
                            break;
                        case ZHEN_YU:
                        case DA_YU:
                        case BAO_YU:
                        case DA_BAO_YU:
                        case TE_DA_BAO_YU:
                        case ZHEN_XUE:
                        case DONG_YU:
                        case XIAO_DAO_ZHONG_YU:
                        case ZHONG_DAO_DA_YU:
                        case DA_DAO_BAO_YU:
                        case BAO_YU_DAO_DA_BAO_YU:
                        case DBY_DAO_TDBY:
                            iconRes = R.drawable.yutian1;
                            break;
                        case LEI_ZHEN_YU:
                        case LEI_ZHEN_YU_BING_BAO:
                            iconRes = R.drawable.leizhnenyu1;
                            break;
                        case YU_JIA_XUE:
                        case XIAO_YU:
                        case ZHONG_YU:
                        case XIAO_XUE:
                        case ZHONG_XUE:
                        case DA_XUE:
                        case BAO_XUE:
                        case XIAO_DAO_ZHONG_XUE:
                        case ZHONG_DAO_DA_XUE:
                        case DA_DAO_BAO_XUE:
                            iconRes = R.drawable.xuetian1;
                            break;
                        case WU:
                            iconRes = R.drawable.wu1;
                            break;
                        case SHA_CHEN_BAO:
                            iconRes = R.drawable.shauxin1;
                            break;
                        case QIANG_SHA_CHEN_BAO:
                        case YANG_SHA:
                            break;
                        case FU_CHEN:
                            iconRes = R.drawable.aafuchen;
                            break;
                        case MAI:
                            iconRes = R.drawable.aamai;
                            break;
                        default:
                            iconRes = R.drawable.qingtian1;
                            break;
                    }
                    weatherIconView.setImageResource(iconRes);
                    // 城市
                    mDataBinding.cityText.setText(weather.city);
                    // 气温
                    if (!CollectionUtils.isEmpty(weather.future)) {
                        // The first forecast's temperature is split at its first slash: for
                        // "20/28", tempHighText gets "20" and tempLowText gets "28".
                        String temp = weather.future.get(0).temperature;
                        mDataBinding.tempHighText.setText(temp.substring(0, temp.indexOf("/")));
                        mDataBinding.tempLowText.setText(temp.substring(temp.indexOf("/") + 1, temp.length()));
                    }
                    mDataBinding.weatherInfoText.setText(weather.realtime.info);
                } else {
                    // On failure only a toast is shown; the header keeps its earlier values.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * 初始化城市数据
     */
    private void getWeatherData() {
        WeatherManager.initCityData(new WeatherManager.WeatherCityCallback() {
            @Override
            public void onCityDataReady() {
                // Closes the loading dialog from initData before checking for location permission.
                dismissDialog();
                getWeatherByMap();
            }
        });
    }

    /**
     * 检查位置权限
     */
    public final void getWeatherByMap() {
        // Without fine location permission the weather area is hidden and the location tip,
        // registered for clicks in initView, is shown instead.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mDataBinding.weatherLocationView.setVisibility(View.GONE);
            mDataBinding.locationTipsView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.weatherLocationView.setVisibility(View.VISIBLE);
            mDataBinding.locationTipsView.setVisibility(View.GONE);
            startLoc();
        }
    }

    /**
     * 开始定位
     */
    private void startLoc() {
        // Later calls, such as after the permission flow reruns getWeatherData, return here, so a
        // second client is never started.
        if (null != mLocClient) {
            return;
        }
        AMapLocationClient mLocationClient = new AMapLocationClient(getContext());
        mLocClient = mLocationClient;
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Repeats a fix every hour: 60 × 60 × 1000 = 3,600,000 ms.
        mLocationOption.setInterval(60 * 60 * 1000);
        // Address data is requested so that getCity below has a city name to pass to getWeather.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null == aMapLocation) {
                    return;
                }
                // Only fixes with error code 0 are used; failed ones are dropped without any
                // message.
                if (aMapLocation.getErrorCode() == 0) {
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度
                    String city = aMapLocation.getCity();//城市
                    String district = aMapLocation.getDistrict();
                    // The city name alone is passed to the weather lookup.
                    getWeather(city);
                }
            }
        });
        mLocationClient.startLocation();
    }

    @Override
    public void onClick(View v) {
        // Taps too soon after the previous one are dropped.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvLocationTips:
                StkPermissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .reqPermissionDesc(getString(R.string.weather_req_tips)).callback(
                        new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // Reruns the whole chain: city data, then the permission check,
                                // which now shows the weather area and starts locating.
                                getWeatherData();
                            }
                        }).request();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof ClassifyTabAdapter) {
            // The selection is stored before loading, so the carousel callback that checks
            // selectedIndex sees the new tab.
            mClassifyTabAdapter.selectedIndex = position;
            mClassifyTabAdapter.notifyDataSetChanged();
            // Positions 0 and 2 load carousels from two different tags, 1 loads the grid and 3
            // shows saved items; any other position only moves the highlight.
            switch (position) {
                case 0:
                    getClassifyData("http://tags.example/api/tag/getTagResourceList/wYncaIIOEmp");
                    break;
                case 1:
                    getChoiceData("http://tags.example/api/tag/getTagResourceList/upHM7ihG9MF");
                    break;
                case 2:
                    getClassifyData("http://tags.example/api/tag/getTagResourceList/I0cm2m8QFhX");
                    break;
                case 3:
                    getCollectData();
                    break;
            }
        } else if (adapter instanceof ChooseAdapter){
            if (view.getId() == R.id.ivCollect) {
                // 收藏
                if (CollectManager.getInstance().isCollect(mChooseAdapter.getItem(position))) {
                    CollectManager.getInstance().del(mChooseAdapter.getItem(position));
                } else {
                    CollectManager.getInstance().add(mChooseAdapter.getItem(position));
                }
                // Redraws the whole grid so the change shows.
                mChooseAdapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.ivShare) {
                // 分享链接
                IntentUtil.shareText(mContext, getString(R.string.link_share_tips) + mChooseAdapter.getItem(position).getUrl());
            } else if (view.getId() == R.id.ivDownload) {
                // The download starts only in the grant callback, after this permission request
                // succeeds.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.storage_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // An item without a URL is skipped silently.
                            if (TextUtils.isEmpty(mChooseAdapter.getItem(position).getUrl())) return;
                            // The file is named from the current time in milliseconds plus .jpg
                            // and saved to public storage; progress and the result go to
                            // mCallback.
                            Downloader.newTask(mContext).url(mChooseAdapter.getItem(position).getUrl())
                                .saveToPublic(true).fileName(System.currentTimeMillis() + ".jpg")
                                .start(mCallback);
                        }
                    }).request();
            } else {
                // Any other tap on an item opens the detail screen with its URL.
                WallpaperDetailActivity.start(mContext, mChooseAdapter.getItem(position).getUrl());
            }
        }
    }

    /**
     * Shared by every download started from the grid, so progress from all of them goes to the
     * same dialog.
     */
    final Downloader.ICallback mCallback = new Downloader.ICallback() {

        @Override
        public void onStart(int available) {
        }

        @Override
        public void onProgress(long total, long current, int progress) {
            // The progress dialog is shown again on each update with the new percentage, e.g.
            // "45%" appended to the text.
            showDialog(getString(R.string.download_ing_text) + progress + "%");
        }

        @Override
        public void onComplete(Uri uri) {
            ToastUtils.showShort(R.string.download_success_tips);
            dismissDialog();
        }

        @Override
        public void onFail(FailCause cause) {
            // Closes the progress dialog before reporting the failure.
            dismissDialog();
            ToastUtils.showShort(R.string.download_failure_tips);
        }
    };
}
