package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the flask colour picker's ColorPickerView (not served): a circular colour wheel. A
 * touch picks the hue by its angle and the saturation by its distance from the centre, in density
 * steps; the lightness and alpha complete the colour.
 */
public class ColorPickerView extends View {

    /**
     * Only CIRCLE is defined in this stub; the library's enum also has FLOWER.
     */
    public enum WHEEL_TYPE {
        CIRCLE
    }

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private boolean showBorder;
    private float hue, saturation, lightness = 1, alpha = 1;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightness(float lightness) {
        this.lightness = lightness;
    }

    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The picked colour; white until a touch picks one.
     */
    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f, cy = h / 2f;
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        wheelPaint.setShader(new ComposeShader(new SweepGradient(cx, cy, hues, null),
                new RadialGradient(cx, cy, Math.max(1, Math.min(cx, cy)), Color.WHITE, 0x00FFFFFF,
                        Shader.TileMode.CLAMP), PorterDuff.Mode.SRC_OVER));
    }

    /**
     * This stub paints one smooth gradient disc and only rounds a touch's saturation to density
     * steps, while the library draws the wheel as rings of small colour dots and picks the dot
     * nearest the touch.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        if (showBorder) {
            canvas.drawCircle(cx, cy, radius - 1, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        saturation = Math.round(Math.min(1f, (float) Math.hypot(dx, dy) / radius) * density) / (float) density;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            listener.onColorSelected(getSelectedColor());
        }
        return true;
    }
}
