/*
 * A one-shot pre-draw hook: it calls onFirstPreDraw on the sticker view, then removes itself so
 * later frames skip it, and returning true lets the frame draw.
 */
package com.ixveno.light.post.widget;

import android.view.ViewTreeObserver;

public final class CustomStickerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CustomStickerView view;

    @Override
    public boolean onPreDraw() {
        this.view.onFirstPreDraw();
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    CustomStickerPreDrawListener(CustomStickerView stickerView) {
        this.view = stickerView;
    }
}
