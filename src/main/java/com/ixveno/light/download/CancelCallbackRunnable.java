/*
 * Runnable that calls the no-argument callback function held by the given MediaDownloadCallback
 * when it runs.
 */
package com.ixveno.light.download;

final class CancelCallbackRunnable implements Runnable {
    final MediaDownloadCallback downloadCallback;

    @Override
    public final void run() {
        this.downloadCallback.callback.invoke();
    }

    CancelCallbackRunnable(MediaDownloadCallback caller) {
        this.downloadCallback = caller;
    }
}
