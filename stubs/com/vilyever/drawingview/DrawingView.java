package com.vilyever.drawingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

/**
 * Stand-in for vilyever's DrawingView (not served). TODO(paint helper): strokes, undo/redo, clear.
 */
public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(PenBrush brush) {
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
    }

    public void undo() {
    }

    public void redo() {
    }

    public void clear() {
    }
}
