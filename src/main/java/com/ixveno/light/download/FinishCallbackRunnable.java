/*
 * Runnable that, when executed, calls the no-argument callback function stored in its
 * MediaDownloadCallback.
 */
package com.ixveno.light.download;

final class FinishCallbackRunnable implements Runnable {
    final MediaDownloadCallback downloadCallback;

    @Override
    public final void run() {
        this.downloadCallback.callback.invoke();
    }

    FinishCallbackRunnable(MediaDownloadCallback caller) {
        this.downloadCallback = caller;
    }
}
