/*
 * Runnable that runs the no-argument callback function of the given MediaDownloadCallback when it
 * is executed.
 */
package com.ixveno.light.download;

final class ErrorCallbackRunnable implements Runnable {
    final MediaDownloadCallback downloadCallback;

    @Override
    public final void run() {
        this.downloadCallback.callback.invoke();
    }

    ErrorCallbackRunnable(MediaDownloadCallback caller) {
        this.downloadCallback = caller;
    }
}
