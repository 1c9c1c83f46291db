package com.vilyever.drawingview.brush.drawing;

/**
 * Stand-in for vilyever's PenBrush (not served). TODO(paint helper).
 */
public class PenBrush {

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public void setSize(float size) {
    }

    public void setColor(int color) {
    }

    public void setIsEraser(boolean isEraser) {
    }
}
