/*
 * A confirmation dialog anchored to the bottom of the screen. Its back button only closes it. Its
 * confirm button closes it and then calls the listener's onConfirm, if a listener has been set.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import stark.common.basic.base.BaseSmartDialog;

import app.ui.binding.ImagePairBaseBinding;

import zhitong.cili.dmcomy.R;

public class DeleteDialog extends BaseSmartDialog<ImagePairBaseBinding> {

    private DeleteDialogListener listener;

    public DeleteDialog(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    @Override
    public void initView(View view) {
        // Back dismisses without calling the listener, so the caller hears nothing when the user
        // cancels.
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDataBinding.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, confirm just closes the dialog.
                if (listener != null)
                    listener.onConfirm();
            }
        });
    }

    /**
     * Replaces any earlier listener. The field is read at tap time, so a listener set after
     * initView still gets called.
     */
    public void setListener(DeleteDialogListener listener) {
        this.listener = listener;
    }

    public interface DeleteDialogListener {

        void onConfirm();
    }
}
