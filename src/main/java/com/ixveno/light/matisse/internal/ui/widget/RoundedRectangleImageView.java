/*
 * Clips the image drawing to a rounded rectangle whose path is rebuilt on every size change.
 */
package com.ixveno.light.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with its corners rounded by 4dp.
 */
public class RoundedRectangleImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final float radius;

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, so a density of 3 gives a radius of 12 px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The reset is needed so the new shape replaces the old one instead of being added to it.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is set before the image draws, so the corners of the image fall outside it.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
