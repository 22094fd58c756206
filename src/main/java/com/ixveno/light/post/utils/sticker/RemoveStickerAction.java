/*
 * Handle action that ignores down and move. On release it removes the view's current sticker, and
 * the view then reports onStickerDeleted when a sticker is current and a listener is set.
 */
package com.ixveno.light.post.utils.sticker;

import android.view.MotionEvent;

/**
 * Removes the selected sticker when its delete handle is released.
 */
public class RemoveStickerAction implements StickerActionListener {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
