/*
 * Draws a drawable under the sticker's matrix and reports the drawable's intrinsic size as the
 * sticker's size.
 */
package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A picture sticker drawn from a drawable at its intrinsic size.
 */
public class BitmapSticker extends StickerItem {
    private Drawable drawable;

    public BitmapSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring around concat keeps the matrix from affecting later drawing on the
        // same canvas.
        canvas.save();
        canvas.concat(getMatrix());
        // The bounds are set again on every draw, so a drawable swapped in by setDrawable is drawn
        // at its own intrinsic size.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public BitmapSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public BitmapSticker setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }
}
