/*
 * Draws a sine wave across the view and animates it with a Runnable that posts itself again. start
 * posts the frame once. Each frame asks the listener for a fresh volume, shifts the phase, redraws
 * and re-posts itself every 50 ms. stop clears the flag and removes any pending frame. onDraw
 * turns the latest volume into the wave's height.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.ColorResources;

/**
 * Moving wave whose height follows the recording volume. While running it asks its listener
 * before each frame (onStartDraw), which answers with setVolume.
 */
public class VoiceLineView extends View {

    public interface OnDrawListener {
        void onStartDraw();
    }

    private static final long FRAME_MILLIS = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnDrawListener onDrawListener;
    private boolean running;
    private float phase;
    /**
     * Loudness in decibels, 0 (silent) to about 40.
     */
    private int volume;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // A frame that was already queued when stop ran ends here without re-posting.
            if (!running) {
                return;
            }
            if (onDrawListener != null) {
                onDrawListener.onStartDraw();
            }
            // 0.5 rad per 50 ms frame moves the wave about 10 radians a second.
            phase += 0.5f;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 1.5f);
        paint.setColor(ContextCompat.getColor(context, ColorResources.color_5094F3));
    }

    public void setOnDrawListener(OnDrawListener listener) {
        this.onDrawListener = listener;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, volume);
    }

    public void start() {
        // The guard keeps repeated start calls from running two frame loops at once.
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
        // With volume at 0, the last redraw is a nearly flat line of 1 px amplitude.
        volume = 0;
        invalidate();
    }

    public void release() {
        stop();
        onDrawListener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        // Volume from 0 to 40 maps linearly onto the space between the midline and the edge, less
        // the stroke, plus 1 px. Louder values are capped. Height 100, stroke 3 and volume 20 give
        // 0.5 * 47 + 1 = 24.5.
        float amplitude = Math.min(1f, volume / 40f) * (mid - paint.getStrokeWidth()) + 1;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            // 4π puts two full sine periods across the width, and max(1, width) avoids dividing by
            // zero.
            double angle = x / (double) Math.max(1, getWidth()) * 4 * Math.PI + phase;
            path.lineTo(x, (float) (mid + amplitude * Math.sin(angle)));
        }
        canvas.drawPath(path, paint);
    }
}
