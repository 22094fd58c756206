/*
 * Runnable that RenderQueue posts to a main-looper handler, so that the queue's onRenderStart
 * function receives one media item on the main thread.
 */
package com.ixveno.light.download;

final class RenderStartRunnable implements Runnable {
    final MediaBean media;
    final RenderQueue renderQueue;

    @Override
    public final void run() {
        this.renderQueue.getOnRenderStart().invoke(this.media);
    }

    RenderStartRunnable(RenderQueue renderQueue, MediaBean mediaBean) {
        this.renderQueue = renderQueue;
        this.media = mediaBean;
    }
}
