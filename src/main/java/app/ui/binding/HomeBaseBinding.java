/*
 * Abstract data-binding base for a home screen that holds eleven public final view references: a
 * banner pager, two LinearLayouts, two StkRelativeLayout containers, two RelativeLayout sections
 * and four StkRecycleView lists. The subclass passes them already cast and in the fixed order of
 * the constructor parameters. The base only stores them and passes the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final BannerViewPager bannerView;
    public final android.widget.LinearLayout likeChangeView;
    public final android.widget.LinearLayout recommendChangeView;
    public final StkRelativeLayout containerView;
    public final StkRelativeLayout containerView1;
    public final StkRecycleView eventView;
    public final android.widget.RelativeLayout likeLayout;
    public final android.widget.RelativeLayout recommendLayout;
    public final StkRecycleView classifyList;
    public final StkRecycleView likeList;
    public final StkRecycleView recommendList;

    /**
     * Parameter order is the contract with subclasses: swapping two views of the same type, such
     * as two of the four recycler views, still compiles but wires the wrong view to the field.
     */
    public HomeBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , BannerViewPager bannerView
        , android.widget.LinearLayout likeChangeView
        , android.widget.LinearLayout recommendChangeView
        , StkRelativeLayout containerView
        , StkRelativeLayout containerView1
        , StkRecycleView eventView
        , android.widget.RelativeLayout likeLayout
        , android.widget.RelativeLayout recommendLayout
        , StkRecycleView classifyList
        , StkRecycleView likeList
        , StkRecycleView recommendList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.likeChangeView = likeChangeView;
        this.recommendChangeView = recommendChangeView;
        this.containerView = containerView;
        this.containerView1 = containerView1;
        this.eventView = eventView;
        this.likeLayout = likeLayout;
        this.recommendLayout = recommendLayout;
        this.classifyList = classifyList;
        this.likeList = likeList;
        this.recommendList = recommendList;
    }

}
