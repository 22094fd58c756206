/*
 * Spinner that draws a 270° arc rotated by an endless linear ValueAnimator at one turn per second.
 * Each animated value is stored in angle and triggers a redraw. startRotate shows the view and
 * either resumes a paused animation or starts a stopped one. pause keeps the animator's position
 * and end jumps it to its end value, and both hide the view. Detaching from the window cancels the
 * animator.
 */
package com.ixveno.lightlibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.ColorResources;

/**
 * Spinning arc shown while a page loads. startRotate shows and spins it; pause and end stop it
 * and hide it.
 */
public class YLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final ValueAnimator rotation = ValueAnimator.ofFloat(0f, 360f);
    private float angle;

    public YLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(context, ColorResources.color_5094F3));
        rotation.setDuration(1000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.addUpdateListener(animation -> {
            angle = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void startRotate() {
        setVisibility(VISIBLE);
        // A paused animator still counts as started, so without this branch the spinner would stay
        // frozen.
        if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    public void pause() {
        rotation.pause();
        setVisibility(GONE);
    }

    public void end() {
        rotation.end();
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        rotation.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the arc square shrinks by one stroke so
        // the line stays inside. A 100x60 view gives stroke 6 and a 54 px square at left 23, top
        // 3.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        canvas.drawArc(arcBounds, angle, 270f, false, paint);
    }
}
