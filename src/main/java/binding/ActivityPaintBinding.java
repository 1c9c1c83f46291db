/*
 * Wraps the painting screen's layout. The constructor lets ViewDataBinding.mapBindings walk the
 * root and store each view listed in sViewsWithIds at its slot of an 18-slot array, slot 0 being
 * the root LinearLayout. It then casts the slots into public fields, replaces the root's tag with
 * this binding and calls invalidateAll, whose bind in NoVariableBinding only clears the dirty
 * flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.NoVariableBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;

import zhitong.cili.dmcomy.R;

/**
 * Binds the painting screen: title bar, canvas with its template, history buttons, size bar, colours and tools.
 */
public class ActivityPaintBinding extends NoVariableBinding {

    /**
     * Static, so the id-to-slot table is built once and shared by every instance of this binding.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 17 must match the indexes read back in the private constructor; both lists
        // have to change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.flPaint, 4);
        sViewsWithIds.put(R.id.ivPaintImg, 5);
        sViewsWithIds.put(R.id.drawingView, 6);
        sViewsWithIds.put(R.id.btnUndo, 7);
        sViewsWithIds.put(R.id.btnRedo, 8);
        sViewsWithIds.put(R.id.ivClear, 9);
        sViewsWithIds.put(R.id.sbSize, 10);
        sViewsWithIds.put(R.id.llColor, 11);
        sViewsWithIds.put(R.id.rvColor, 12);
        sViewsWithIds.put(R.id.ivColorSet, 13);
        sViewsWithIds.put(R.id.tvPen, 14);
        sViewsWithIds.put(R.id.tvColor, 15);
        sViewsWithIds.put(R.id.tvEraser, 16);
        sViewsWithIds.put(R.id.tvBgColor, 17);
    }

    public final ImageView ivBack;
    public final ImageView ivSave;
    public final FrameLayout event1Container;
    /**
     * The view with id flPaint is exposed as paintContainer.
     */
    public final FrameLayout paintContainer;
    public final ImageView ivPaintImg;
    public final DrawingView drawingView;
    public final ImageView btnUndo;
    public final ImageView btnRedo;
    public final ImageView ivClear;
    public final SeekBar sbSize;
    /**
     * The view with id llColor is exposed as colorLayout.
     */
    public final LinearLayout colorLayout;
    public final StkRecycleView rvColor;
    public final ImageView ivColorSet;
    public final TextView tvPen;
    public final TextView tvColor;
    public final TextView tvEraser;
    public final TextView tvBgColor;

    public ActivityPaintBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the root plus the seventeen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityPaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0, the root, is not kept in a field; it is only cleared of its tag below.
        this.ivBack = (ImageView) bindings[1];
        this.ivSave = (ImageView) bindings[2];
        this.event1Container = (FrameLayout) bindings[3];
        this.paintContainer = (FrameLayout) bindings[4];
        this.ivPaintImg = (ImageView) bindings[5];
        this.drawingView = (DrawingView) bindings[6];
        this.btnUndo = (ImageView) bindings[7];
        this.btnRedo = (ImageView) bindings[8];
        this.ivClear = (ImageView) bindings[9];
        this.sbSize = (SeekBar) bindings[10];
        this.colorLayout = (LinearLayout) bindings[11];
        this.rvColor = (StkRecycleView) bindings[12];
        this.ivColorSet = (ImageView) bindings[13];
        this.tvPen = (TextView) bindings[14];
        this.tvColor = (TextView) bindings[15];
        this.tvEraser = (TextView) bindings[16];
        this.tvBgColor = (TextView) bindings[17];
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag makes the root view point back to this binding, so DataBindingUtil.getBinding
        // on the root returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules a bind; with no variables, that pass only resets
        // the flag.
        invalidateAll();
    }
}
