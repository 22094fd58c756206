/*
 * Shows a number inside a circular progress ring. setValue sets the text and starts a one-second
 * animator from 0 to 1. Its update listener gets this view, and onDraw sweeps the coloured arc by
 * the progress field over a faint full-circle track. Ring thickness and bounds are recomputed on
 * every draw from the shorter side, so the ring follows size changes without extra state.
 */
package com.ixveno.lightlibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.ColorResources;

/**
 * Ring with a number in the middle. setValue shows the number and sweeps the ring round once.
 */
public class CircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    /**
     * Drawn as is; setValue turns the number into this text.
     */
    private String value = "0";
    /**
     * Share of the ring drawn, 0 to 1.
     */
    float progress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0x19000000);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(ContextCompat.getColor(context, ColorResources.color_5094F3));
        valuePaint.setColor(ContextCompat.getColor(context, ColorResources.c_333333));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setFakeBoldText(true);
        // Default number size is 52 dp converted to pixels.
        valuePaint.setTextSize(context.getResources().getDisplayMetrics().density * 52);
    }

    /**
     * Size of the number, in pixels.
     */
    public void setmValueSize(int size) {
        valuePaint.setTextSize(size);
        invalidate();
    }

    public void setValue(Integer value) {
        this.value = String.valueOf(value);
        // Each call starts a fresh 0-to-1 run, so the ring fills again from empty even when the
        // number is unchanged.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one sixteenth of the shorter side, so the ring thickens with the view.
        float stroke = Math.min(getWidth(), getHeight()) / 16f;
        trackPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeWidth(stroke);
        // Bounds are inset by half a stroke on each side. For 160×160 the stroke is 10, the square
        // is 150 wide from 5 to 155, and the ring's outer edge meets the view edge.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        ringBounds.set(left, top, left + size, top + size);
        canvas.drawArc(ringBounds, 0, 360, false, trackPaint);
        // -90 degrees is the top of the circle; positive sweeps run clockwise, so the arc grows
        // from twelve o'clock.
        canvas.drawArc(ringBounds, -90, 360 * progress, false, ringPaint);
        Paint.FontMetrics fm = valuePaint.getFontMetrics();
        // Moving the baseline down by half of ascent plus descent centres the text's glyph box
        // vertically on the view's middle.
        canvas.drawText(value, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, valuePaint);
    }
}
