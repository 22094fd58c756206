/*
 * Touch handler that zooms and rotates the current sticker on each move. On release it reports the
 * current sticker to the operation listener, if one is set. Touch-down does nothing.
 */
package com.ixveno.light.post.utils.sticker;

import android.view.MotionEvent;

public class StickerZoomListener implements StickerActionListener {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
