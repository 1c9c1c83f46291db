/*
 * Shows one image full screen, loading the string from the "path" extra with Glide, and closes
 * when tapped. start packs that string into the intent. The click listener is set on frameLayout,
 * and onClick goes back when the clicked view's id is flMain; any other id is passed to the base
 * class.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;

import app.ui.binding.FrameImageBaseBinding;

import flc.ast.BaseAc;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import zhitong.cili.dmcomy.R;

public class WallpaperDetailActivity extends BaseAc<FrameImageBaseBinding> {
    private String mWallpaperUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // If the extra is absent this is null, and it is still handed to Glide unchanged.
        mWallpaperUrl = getIntent().getStringExtra("path");
        Glide.with(this).load(mWallpaperUrl).into(mDataBinding.imageView);
        mDataBinding.frameLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.flMain:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    public static void start(Context context, String url) {
        Intent intent = IntentUtil.getIntent(context, WallpaperDetailActivity.class);
        intent.putExtra("path", url);
        context.startActivity(intent);
    }
}
