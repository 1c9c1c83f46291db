/*
 * Shows one image, loaded with Glide from imgPath, in a dialog whose close button dismisses it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import stark.common.basic.base.BaseSmartDialog;

import app.ui.binding.ImageRoundBaseBinding;

import zhitong.cili.dmcomy.R;

public class RecordDetailDialog extends BaseSmartDialog<ImageRoundBaseBinding> {

    /**
     * Set this before the view is built: initView reads it to start the load, and later changes
     * don't reload the image.
     */
    public String imgPath;

    public RecordDetailDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_record_detail_style;
    }

    @Override
    public void initView(View view) {
        Glide.with(getContext()).load(imgPath).into(mDataBinding.imageView);
        mDataBinding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
