/*
 * Draws a rule-of-thirds grid: two horizontal and two vertical lines that split the bounds into
 * nine cells. It starts fully transparent and appears only once setAlpha raises the paint alpha.
 * Both setAlpha and setBounds request a redraw.
 */
package com.ixveno.light.vlog.widget.imagecrop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class GridDrawable extends Drawable {

    private final Paint paint;

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public void draw(final Canvas canvas) {
        final Rect bounds = getBounds();
        // Integer division truncates the positions. For top 0 and height 100, the lines fall at y
        // 33 and y 66, since 200/3 becomes 66.
        canvas.drawLine((float) bounds.left, (float) (bounds.top + bounds.height() / 3), (float) bounds.right, (float) (bounds.top + bounds.height() / 3), paint);
        canvas.drawLine((float) bounds.left, (float) (bounds.top + bounds.height() * 2 / 3), (float) bounds.right, (float) (bounds.top + bounds.height() * 2 / 3), paint);
        // Vertical lines use the same truncating thirds of the width.
        canvas.drawLine((float) (bounds.left + bounds.width() / 3), (float) bounds.top, (float) (bounds.left + bounds.width() / 3), (float) bounds.bottom, paint);
        canvas.drawLine((float) (bounds.left + bounds.width() * 2 / 3), (float) bounds.top, (float) (bounds.left + bounds.width() * 2 / 3), (float) bounds.bottom, paint);
    }

    public final Paint getPaint() {
        return this.paint;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the paint's alpha ranges from 0 to 255.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(final int n) {
        this.paint.setAlpha(n);
        // invalidateSelf asks the drawable's callback to redraw so the new alpha becomes visible.
        this.invalidateSelf();
    }

    @Override
    public void setBounds(final int left, final int top, final int right, final int bottom) {
        super.setBounds(left, top, right, bottom);
        // Redraws after each bounds change so the lines follow the new rectangle.
        this.invalidateSelf();
    }

    public GridDrawable() {
        super();
        (this.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
        // Alpha 0 keeps the grid invisible until setAlpha is called. Lines are white, anti-aliased
        // and 2 px wide.
        this.paint.setAlpha(0);
        this.paint.setStrokeWidth(2.0f);
    }
}
