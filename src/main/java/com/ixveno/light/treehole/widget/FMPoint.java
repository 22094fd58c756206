/*
 * Keeps one dial point's bounds and its channel label, with two white anti-aliased paints set up
 * once in the constructor. Each draw call paints a small dot at the rect's centre and the centred
 * label under it.
 */
package com.ixveno.light.treehole.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ixveno.lightlibrary.util.DensityUtils;

/**
 * One channel on the dial: a dot in its rect with the channel number under it.
 */
public final class FMPoint {
    private final Rect rect;
    private final String fm;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FMPoint(Rect rect, String fm) {
        this.rect = rect;
        this.fm = fm;
        dotPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dp2px(12f));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getFm() {
        return fm;
    }

    public void draw(Canvas canvas) {
        // Only the rect's centre is used, so its size has no effect on the 4dp dot.
        canvas.drawCircle(rect.centerX(), rect.centerY(), DensityUtils.dp2px(4f), dotPaint);
        // drawText takes the baseline as its y, so the label's baseline sits 20dp below the dot's
        // centre, leaving room for the 12dp text.
        canvas.drawText(fm, rect.centerX(), rect.centerY() + DensityUtils.dp2px(20f), textPaint);
    }
}
