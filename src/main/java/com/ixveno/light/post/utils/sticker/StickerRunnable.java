package com.ixveno.light.post.utils.sticker;

// Defers a sticker update on the given view until the runnable is executed.
class StickerRunnable implements Runnable {
    final StickerView stickerView;
    final StickerItem sticker;
    /**
     * These values are captured at construction, so run applies them rather than any later state.
     */
    final int position;
    final float value;

    StickerRunnable(StickerView stickerView, StickerItem sticker, int position, float value) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.position = position;
        this.value = value;
    }

    @Override
    public void run() {
        stickerView.applyStickerUpdate(sticker, position, value);
    }
}
