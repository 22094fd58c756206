/*
 * Shows a MarkerText as a sticker: the mark's measured size is the sticker's box, and drawing
 * wraps the mark's own painting in the sticker matrix so the label is placed, scaled and rotated
 * in the view.
 */
package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * 标注贴纸
 */
public final class MarkSticker extends StickerItem {
    private final MarkerText markerText = new MarkerText();

    public MarkerText getMarkerText() {
        return markerText;
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring keeps this sticker's matrix off the canvas for whatever is drawn
        // next on it.
        canvas.save();
        canvas.concat(getMatrix());
        markerText.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return markerText.getWidth();
    }

    @Override
    public int getHeight() {
        return markerText.getHeight();
    }

    /**
     * Alpha and drawable are ignored, since the mark paints itself.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public StickerItem setDrawable(Drawable drawable) {
        return this;
    }

    @Override
    public StickerItem setAlpha(int alpha) {
        return this;
    }
}
