package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.dialog.BackDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.FastClickUtil;

import zhitong.cili.dmcomy.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintActivityTest {

    PaintActivity ac;

    /** The clock restarts with each test; FastClickUtil's last click must not outlive it. */
    @Before
    public void resetClicks() throws Exception {
        java.lang.reflect.Field last = FastClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class);
        ac = Robolectric.buildActivity(PaintActivity.class, intent.putExtra("data", R.drawable.p1)).setup().get();
    }

    void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void click(int id) {
        click(ac.findViewById(id));
    }

    static void touch(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Draws a horizontal stroke at y and returns the canvas pixel in its middle. */
    int stroke(int y) {
        touch(ac.findViewById(R.id.drawingView), 20, y, 120, y);
        return pixel(70, y);
    }

    int pixel(int x, int y) {
        View paint = ac.findViewById(R.id.flPaint);
        Bitmap bitmap = Bitmap.createBitmap(paint.getWidth(), paint.getHeight(), Bitmap.Config.ARGB_8888);
        paint.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    boolean selected(int id) {
        return ac.findViewById(id).isSelected();
    }

    void pickColour(int position) {
        RecyclerView rv = ac.findViewById(R.id.rvColor);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void drawsUndoesSavesAndPicksColours() throws Exception {
        start();
        assertNotEquals(0xFFFFFFFF, pixel(160, 150)); // the template
        assertEquals(0xFF292929, stroke(40));
        assertTrue(selected(R.id.btnUndo));
        click(R.id.tvColor);
        pickColour(3);
        assertEquals(0xFFFFB3B3, stroke(80));
        assertEquals(0xFF292929, pixel(70, 40));
        click(R.id.tvBgColor);
        pickColour(5);
        assertEquals(0xFFB3E8FF, pixel(2, 2));

        click(R.id.btnUndo);
        assertNotEquals(0xFFFFB3B3, pixel(70, 80));
        assertTrue(selected(R.id.btnRedo));
        click(R.id.btnRedo);
        assertEquals(0xFFFFB3B3, pixel(70, 80));
        assertFalse(selected(R.id.btnRedo));
        click(R.id.ivClear);
        assertNotEquals(0xFF292929, pixel(70, 40));
        click(R.id.btnUndo);
        assertEquals(0xFF292929, pixel(70, 40));
        click(R.id.tvEraser);
        touch(ac.findViewById(R.id.drawingView), 70, 20, 70, 100);
        assertEquals(pixel(200, 40), pixel(70, 40));
        assertEquals(0xFFB3E8FF, pixel(2, 2));

        click(R.id.tvPen);
        click(R.id.tvColor);
        click(R.id.ivColorSet);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View wheel = ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        touch(wheel, 1, wheel.getHeight() / 2f, 1, wheel.getHeight() / 2f); // left edge: cyan
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(-1, ac.mColorAdapter.selectedIndex);
        assertEquals(0xFF00FFFF, stroke(120));

        click(R.id.ivSave);
        for (int i = 0; i < 300 && !ac.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(ac.isFinishing());
        File[] files = new File(PathUtils.getFilesPathExternalFirst(), "PaintFolder").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(0xFF00FFFF, BitmapFactory.decodeStream(in).getPixel(70, 120));
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        start();
        click(R.id.ivBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BackDialog);
        assertFalse(ac.isFinishing());
        click(dialog.findViewById(R.id.ivConfirm));
        assertTrue(ac.isFinishing());
    }
}
