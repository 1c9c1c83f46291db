/*
 * Supplies the item_banner page for a BannerViewPager of wallpapers. Each bound page loads its url
 * with Glide and sets its collect icon from CollectManager. A tap toggles the stored favourite,
 * redraws the icon from the new stored state and then notifies listener, so the host can react to
 * the change.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import collect.CollectManager;

import stark.common.bean.StkResBean;

import zhitong.cili.dmcomy.R;

/**
 * A banner page: the wallpaper and a toggle that collects or uncollects it.
 */
public class WallpaperBannerAdapter extends BaseBannerAdapter<StkResBean> {

    /**
     * Optional; while null, taps still update storage and the icon, but nothing else is told.
     */
    public BannerAdapterListener listener;

    /**
     * Told after a page's collect state has changed.
     */
    public interface BannerAdapterListener {
        void onCollectChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<StkResBean> holder, StkResBean data, int position, int pageSize) {
        ImageView ivImg = holder.findViewById(R.id.ivImg);
        Glide.with(ivImg).load(data.getUrl()).into(ivImg);
        ImageView ivCollect = holder.findViewById(R.id.ivCollect);
        ivCollect.setImageResource(CollectManager.getInstance().isCollect(data) ? R.drawable.ic_collected : R.drawable.ic_collect);
        // The lambda captures this page's data, so each rebind replaces the click listener with
        // one for the current item.
        ivCollect.setOnClickListener(v -> {
            if (CollectManager.getInstance().isCollect(data)) {
                CollectManager.getInstance().del(data);
            } else {
                CollectManager.getInstance().add(data);
            }
            // The icon is recomputed by reading the file again rather than simply flipped, so it
            // matches what was actually saved.
            ivCollect.setImageResource(CollectManager.getInstance().isCollect(data) ? R.drawable.ic_collected : R.drawable.ic_collect);
            if (listener != null) {
                listener.onCollectChanged();
            }
        });
    }
}
