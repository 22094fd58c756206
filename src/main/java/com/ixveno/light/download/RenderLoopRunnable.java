package com.ixveno.light.download;

final class RenderLoopRunnable implements Runnable {
    final RenderQueue renderQueue;

    @Override
    public final void run() {
        // poll until stopped; when the current media is finished, move on to the next one
        while (!this.renderQueue.stopped) {
            MediaBean media = this.renderQueue.currentMedia;
            MediaBean mediaBean = null;
            // The loop advances only when the current item reports finished.
            if (media != null && media.isFinish()) {
                // If there is no next item, currentMedia becomes null and the loop idles. The next
                // postMessage then starts its item at once instead of chaining it.
                synchronized (this.renderQueue) {
                    // A postMessage may have started its own item in place of the finished one.
                    if (this.renderQueue.currentMedia == media) {
                        this.renderQueue.currentMedia = media.getNextMedia();
                        mediaBean = this.renderQueue.currentMedia;
                        if (mediaBean != null) {
                            this.renderQueue.notifyRenderStart(mediaBean);
                        }
                    }
                }
            }
        }
    }

    RenderLoopRunnable(RenderQueue renderQueue) {
        this.renderQueue = renderQueue;
    }
}
