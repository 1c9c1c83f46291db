package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vilyever's DrawingView (not served): draws the strokes a touch makes with the
 * brush's size and colour at the time, on a transparent layer, and keeps the steps (strokes and
 * clears) for undo and redo.
 */
public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    /** Steps in order; a null step is a clear. The first stepCount steps are drawn. */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int stepCount;
    private Path stroke;
    private PenBrush brush = PenBrush.defaultBrush();
    private UndoRedoStateDelegate delegate;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(PenBrush brush) {
        this.brush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        this.delegate = delegate;
    }

    public void undo() {
        if (stepCount > 0) {
            stepCount--;
            changed();
        }
    }

    public void redo() {
        if (stepCount < paths.size()) {
            stepCount++;
            changed();
        }
    }

    public void clear() {
        addStep(null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Path();
                stroke.moveTo(event.getX(), event.getY());
                // A tap without a move still leaves a dot.
                stroke.lineTo(event.getX(), event.getY());
                addStep(stroke, brush.newPaint());
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                stroke.lineTo(event.getX(), event.getY());
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the strokes after the last clear show.
        int first = paths.subList(0, stepCount).lastIndexOf(null) + 1;
        // The eraser clears this layer only, so what lies behind the view shows through.
        int layer = canvas.saveLayer(null, null);
        for (int i = first; i < stepCount; i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(layer);
    }

    private void addStep(Path path, Paint paint) {
        // A new step drops the steps that were undone.
        paths.subList(stepCount, paths.size()).clear();
        paints.subList(stepCount, paints.size()).clear();
        paths.add(path);
        paints.add(paint);
        stepCount++;
        changed();
    }

    private void changed() {
        invalidate();
        if (delegate != null) {
            delegate.onUndoRedoStateChange(this, stepCount > 0, stepCount < paths.size());
        }
    }
}
