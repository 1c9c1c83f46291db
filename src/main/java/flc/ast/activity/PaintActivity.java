/*
 * Hosts a drawing screen over a picture given by resource id. It offers a pen brush on a
 * DrawingView, pen and eraser sizes set from a seek bar, a palette list and a colour wheel for the
 * pen or background colour, and saving of the drawing container as a PNG. initView wires every
 * control and the brush, initData fills the palette and sets the starting pen colour, and onClick
 * and onItemClickCallback change modes through shared fields. mPenType decides whether seek bar
 * values go to the pen or the eraser size, and mBgColorType decides whether colour picks go to the
 * background or the pen. Saving runs in the background and finishes the activity half a second
 * after a bitmap comes back.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import adapter.ColorAdapter;

import binding.ActivityPaintBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.BackDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import zhitong.cili.dmcomy.R;

public class PaintActivity extends BaseAc<ActivityPaintBinding> {
    /**
     * Set only once a save succeeds; while it is false the back button asks for confirmation
     * through BackDialog instead of leaving at once.
     */
    private boolean mHasSave;
    /**
     * Drawable resource id taken from the "data" extra; 0 means no picture was passed.
     */
    private int mPaintImg;
    /**
     * Palette positions last chosen for the pen and the background, restored as the highlighted
     * item whenever the matching colour tab opens.
     */
    public int mPenColorIndex, mBgColorIndex;
    /**
     * Kept apart so switching between pen and eraser brings back each mode's own last size; both
     * start at 20.
     */
    private int mPenSize, mEraserSize;
    /**
     * True while the pen is active, false while the eraser is.
     */
    private boolean mPenType;
    /**
     * True when palette and colour wheel picks go to the background rather than the pen.
     */
    public boolean mBgColorType;
    public ColorAdapter mColorAdapter;
    public PenBrush mPenBrush;

    @Override
    public int onCreate() {
        return R.layout.activity_paint;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mHasSave = false;
        mPaintImg = getIntent().getIntExtra("data", 0);
        if (mPaintImg == 0) {
            onBackPressed();
        }
        mDataBinding.ivPaintImg.setImageResource(mPaintImg);
        mPenSize = mEraserSize = 20;
        mBgColorIndex = 0;
        mPenType = true;
        mBgColorType = false;
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        // The single brush used for both drawing and erasing; eraser mode, size and colour are all
        // changed on this one instance.
        mPenBrush = PenBrush.defaultBrush();
        mPenBrush.setSize(mPenSize);
        mDataBinding.drawingView.setBrush(mPenBrush);
        // The drawing view reports undo/redo availability, and the buttons' selected state mirrors
        // it; both start unselected until the first change arrives.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.btnUndo.setSelected(canUndo);
                mDataBinding.btnRedo.setSelected(canRedo);
            }
        });
        mDataBinding.btnRedo.setSelected(false);
        mDataBinding.btnUndo.setSelected(false);
        mDataBinding.btnUndo.setOnClickListener(this);
        mDataBinding.btnRedo.setOnClickListener(this);
        mDataBinding.tvPen.setOnClickListener(this);
        mDataBinding.tvColor.setOnClickListener(this);
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.tvEraser.setOnClickListener(this);
        mDataBinding.tvBgColor.setOnClickListener(this);
        // Each new value is stored as the size of the current mode and applied to the shared brush
        // at once.
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPenType) {
                    mPenSize = progress;
                    mPenBrush.setSize(mPenSize);
                } else {
                    mEraserSize = progress;
                    mPenBrush.setSize(mEraserSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // A horizontal palette list whose item clicks reach onItemClickCallback.
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.ivColorSet.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getColorData();
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that comes too soon after the previous one.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                if (mHasSave) {
                    onBackPressed();
                } else {
                    showBackDialog();
                }
                break;
            case R.id.ivClear:
                mDataBinding.drawingView.clear();
                ToastUtils.showShort(R.string.clear_paint_tips);
                break;
            case R.id.btnRedo:
                mDataBinding.drawingView.redo();
                break;
            case R.id.btnUndo:
                mDataBinding.drawingView.undo();
                break;
            // Switching mode restores that mode's saved size. setProgress also fires
            // onProgressChanged, which writes the same value back because mPenType has already
            // been updated.
            case R.id.tvPen:
                mPenType = true;
                mPenBrush.setIsEraser(false);
                mPenBrush.setSize(mPenSize);
                mDataBinding.sbSize.setProgress(mPenSize);
                mDataBinding.sbSize.setVisibility(View.VISIBLE);
                mDataBinding.colorLayout.setVisibility(View.GONE);
                break;
            case R.id.tvEraser:
                mPenType = false;
                mPenBrush.setIsEraser(true);
                mPenBrush.setSize(mEraserSize);
                mDataBinding.sbSize.setProgress(mEraserSize);
                mDataBinding.sbSize.setVisibility(View.VISIBLE);
                mDataBinding.colorLayout.setVisibility(View.GONE);
                break;
            // Opens the palette for the pen with mPenColorIndex highlighted; the background tab
            // below does the same with mBgColorIndex.
            case R.id.tvColor:
                mBgColorType = false;
                mColorAdapter.selectedIndex = mPenColorIndex;
                mColorAdapter.notifyDataSetChanged();
                mDataBinding.sbSize.setVisibility(View.GONE);
                mDataBinding.colorLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tvBgColor:
                mBgColorType = true;
                mColorAdapter.selectedIndex = mBgColorIndex;
                mColorAdapter.notifyDataSetChanged();
                mDataBinding.sbSize.setVisibility(View.GONE);
                mDataBinding.colorLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivColorSet:
                // Colour picker dialog with a lightness and an alpha slider
                ColorPickerDialogBuilder.with(this).setTitle(getString(R.string.choose_color_text))
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton(getString(R.string.confirm_text), new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // The wheel colour goes to the target picked by mBgColorType. The
                                // highlight is cleared with -1 but the stored palette indexes
                                // stay, so reopening a tab highlights its last palette pick again.
                                if (mBgColorType) {
                                    mDataBinding.paintContainer.setBackgroundColor(selectedColor);
                                } else {
                                    mPenBrush.setColor(selectedColor);
                                }
                                mColorAdapter.selectedIndex = -1;
                                mColorAdapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .showBorder(true).showLightnessSlider(true).showAlphaSlider(true).build().show();
                break;
            // ivSave has no case here and reaches super.onClick; saving is started from
            // onClickCallback.
            default:
                super.onClick(v);
                break;
        }
    }

    private void saveImg() {
        // The picture view is hidden before the container is drawn into a bitmap.
        mDataBinding.ivPaintImg.setVisibility(View.GONE);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The file is named by the current milliseconds and written under PaintFolder in
                // the external-first files path, the folder that RecordActivity lists.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.paintContainer);
                ImageUtils.save(bitmap, PathUtils.getFilesPathExternalFirst() + "/PaintFolder/"
                        + System.currentTimeMillis() + ".png", Bitmap.CompressFormat.PNG);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Finishing waits 500 ms after the bitmap arrives; mHasSave is set just before, so
                // a later back press skips the confirm dialog.
                if (bitmap != null) {
                    mDataBinding.ivPaintImg.postDelayed(() -> {
                        mHasSave = true;
                        finish();
                    }, 500L);
                }
            }
        });
    }

    private void showBackDialog() {
        BackDialog backDialog = new BackDialog(mContext);
        backDialog.setListener(new BackDialog.BackDialogListener() {
            @Override
            public void onConfirm() {
                onBackPressed();
            }
        });
        backDialog.show();
    }

    /**
     * Puts the drawable id into the "data" extra that initView reads.
     */
    public static void start(Context context, Integer img) {
        Intent intent = IntentUtil.getIntent(context, PaintActivity.class);
        intent.putExtra("data", img);
        context.startActivity(intent);
    }

    /**
     * Position 0 of the palette holds a drawable resource id rather than a colour, so that entry
     * is applied as white; any other position uses the colour value stored in the list.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mColorAdapter.selectedIndex = position;
        mColorAdapter.notifyDataSetChanged();
        if (mBgColorType) {
            mBgColorIndex = position;
            mDataBinding.paintContainer.setBackgroundColor(position == 0 ? Color.parseColor("#ffffff") : mColorAdapter.getItem(position));
        } else {
            mPenColorIndex = position;
            mPenBrush.setColor(position == 0 ? Color.parseColor("#ffffff") : mColorAdapter.getItem(position));
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            saveImg();
        }
    }

    /**
     * Builds the palette. mPenColorIndex 2 makes #292929 the starting pen colour and its
     * highlight, and it is set before setList so the first bind already shows it.
     */
    private void getColorData() {
        List<Integer> datas = new ArrayList<>();
        datas.add(R.drawable.baise);
        datas.add(Color.parseColor("#DCDCDC"));
        datas.add(Color.parseColor("#292929"));
        datas.add(Color.parseColor("#FFB3B3"));
        datas.add(Color.parseColor("#FFDFB3"));
        datas.add(Color.parseColor("#B3E8FF"));//天蓝
        datas.add(Color.parseColor("#B3FFDF"));
        datas.add(Color.parseColor("#FF6159"));
        datas.add(Color.parseColor("#FF5592"));
        datas.add(Color.parseColor("#D990DE"));
        datas.add(Color.parseColor("#8455C7"));
        mPenColorIndex = 2;
        mColorAdapter.selectedIndex = mPenColorIndex;
        mColorAdapter.setList(datas);
        mPenBrush.setColor(datas.get(mPenColorIndex));
    }
}
