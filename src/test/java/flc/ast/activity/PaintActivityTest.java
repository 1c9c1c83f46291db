/*
 * Drives PaintActivity opened on a template drawable and checks what it draws. Strokes are made
 * with synthetic touch events on the drawing view. They are read back by redrawing the painting
 * container onto a Robolectric legacy canvas, which records each path and its paint. The tests
 * cover colour, background, tool sizes, eraser, undo and redo, clear, a wheel-picked colour,
 * saving a PNG and the back dialog. Every helper uses the activity kept in ac, so start must run
 * first in each test.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerTest.allowClick;
import static testsupport.ServerTest.until;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.dialog.BackDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;


import zhitong.cili.dmcomy.R;

@RunWith(RobolectricTestRunner.class)
public class PaintActivityTest {

    /**
     * The activity under test, set by start and null before it.
     */
    PaintActivity ac;

    void start() {
        allowClick();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class);
        // The "data" extra carries the template's drawable id, which the test later expects to
        // find on ivPaintImg.
        ac = Robolectric.buildActivity(PaintActivity.class, intent.putExtra("data", R.drawable.p1)).setup().get();
    }

    <T extends View> T v(int id) {
        return ac.findViewById(id);
    }

    void click(View v) {
        // idleFor also advances Robolectric's clock, so taps are a second apart and the work
        // posted before and after each tap gets run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void click(int id) {
        click(ac.findViewById(id));
    }

    static void touch(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp: DOWN at the start, one MOVE and UP at the end make
        // a straight stroke. For example, stroke(40) goes from (20,40) to (120,40).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Draws the painting container afresh; the canvas records the strokes drawn on it. */
    ShadowLegacyCanvas canvas() {
        View paint = v(R.id.flPaint);
        // The bitmap takes the container's laid-out size, which setup has already given it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(paint.getWidth(), paint.getHeight(), Bitmap.Config.ARGB_8888));
        paint.draw(canvas);
        // A new canvas on each call means the recorded path history holds only what this one draw
        // pass paints.
        return (ShadowLegacyCanvas) shadowOf(canvas);
    }

    /** Draws a stroke and returns the paint the canvas shows it with. */
    Paint stroke(int y) {
        touch(v(R.id.drawingView), 20, y, 120, y);
        ShadowLegacyCanvas canvas = canvas();
        // The newest stroke is taken as the last recorded path, at index count - 1.
        return canvas.getDrawnPathPaint(canvas.getPathPaintHistoryCount() - 1);
    }

    void pickColour(int position) {
        RecyclerView rv = v(R.id.rvColor);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // colour list must already be showing; tvColor or tvBgColor is clicked before this.
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    void assertHistory(int strokes, boolean canUndo, boolean canRedo) {
        // Whether undo or redo is available is read from each button's selected state.
        assertEquals(strokes, canvas().getPathPaintHistoryCount());
        assertEquals(canUndo, v(R.id.btnUndo).isSelected());
        assertEquals(canRedo, v(R.id.btnRedo).isSelected());
    }

    @Test
    public void drawsUndoesErasesPicksAndSaves() throws Exception {
        start();
        ImageView template = v(R.id.ivPaintImg);
        // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from.
        assertEquals(R.drawable.p1, shadowOf(template.getDrawable()).getCreatedFromResId());
        assertHistory(0, false, false);
        // The first stroke, made before any pick, uses the pen's starting colour.
        assertEquals(0xFF292929, stroke(40).getColor());
        click(R.id.tvColor);
        pickColour(3);
        assertEquals(0xFFFFB3B3, stroke(80).getColor());
        // A pick changes only later strokes; the first stroke keeps its colour.
        assertEquals(0xFF292929, canvas().getDrawnPathPaint(0).getColor());
        click(R.id.tvBgColor);
        pickColour(5);
        assertEquals(0xFFB3E8FF, ((ColorDrawable) v(R.id.flPaint).getBackground()).getColor());

        // Trace: with two strokes only undo is on. Undo leaves one stroke and turns redo on, and
        // redo brings back two. Clear empties the canvas but can still be undone, and undoing it
        // restores both strokes with redo available.
        assertHistory(2, true, false);
        click(R.id.btnUndo);
        assertHistory(1, true, true);
        click(R.id.btnRedo);
        assertHistory(2, true, false);
        click(R.id.ivClear);
        assertHistory(0, true, false);
        click(R.id.btnUndo);
        assertHistory(2, true, true);

        // Pen and eraser keep their own sizes; the eraser clears, the pen keeps its colour.
        click(R.id.tvEraser);
        ((SeekBar) v(R.id.sbSize)).setProgress(50);
        // Only the eraser was resized, to 50, while the pen still draws at 20, so each tool keeps
        // its own size.
        Paint eraser = stroke(100);
        assertEquals(50, eraser.getStrokeWidth(), 0);
        assertEquals(BlendMode.CLEAR, eraser.getBlendMode());
        click(R.id.tvPen);
        Paint pen = stroke(110);
        assertEquals(20, pen.getStrokeWidth(), 0);
        // A null blend mode is ordinary drawing, unlike the eraser's CLEAR.
        assertNull(pen.getBlendMode());
        assertEquals(0xFFFFB3B3, pen.getColor());

        click(R.id.tvColor);
        // ivColorSet opens an AlertDialog whose first child is the colour wheel. The tap below
        // lands at the wheel's left edge, at mid-height.
        click(R.id.ivColorSet);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View wheel = ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        touch(wheel, 1, wheel.getHeight() / 2f, 1, wheel.getHeight() / 2f); // left edge: cyan
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // A wheel colour leaves no preset chosen: selectedIndex is -1 and no colour item is
        // selected.
        assertEquals(-1, ac.mColorAdapter.selectedIndex);
        RecyclerView rv = v(R.id.rvColor);
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertFalse(rv.getChildAt(i).isSelected());
        }
        assertEquals(0xFF00FFFF, stroke(120).getColor());

        // Legacy graphics' Bitmap.createBitmap(cache) returns the cache itself, which view2Bitmap
        // would then recycle when it turns the cache off again; kept on, the cache stays valid.
        v(R.id.flPaint).setDrawingCacheEnabled(true);
        // Saving should write one PNG the size of the container into PaintFolder and then finish
        // the activity; until waits for the finish.
        click(R.id.ivSave);
        until(ac::isFinishing);
        File[] files = new File(PathUtils.getFilesPathExternalFirst(), "PaintFolder").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(v(R.id.flPaint).getWidth(), saved.getWidth());
        assertEquals(v(R.id.flPaint).getHeight(), saved.getHeight());
    }

    @Test
    public void backAsksBeforeLeaving() {
        start();
        // Back does not leave at once. It shows a BackDialog, and only its confirm button finishes
        // the activity.
        click(R.id.ivBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BackDialog);
        assertFalse(ac.isFinishing());
        click(dialog.findViewById(R.id.ivConfirm));
        assertTrue(ac.isFinishing());
    }
}
