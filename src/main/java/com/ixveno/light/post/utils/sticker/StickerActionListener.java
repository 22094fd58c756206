/*
 * Callback contract for the three touch phases on a StickerView; each method receives the view and
 * the triggering MotionEvent.
 */
package com.ixveno.light.post.utils.sticker;

import android.view.MotionEvent;

public interface StickerActionListener {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
