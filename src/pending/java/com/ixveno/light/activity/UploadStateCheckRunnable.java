package com.ixveno.light.activity;

/**
 * Runnable that calls MainActivity.checkUploadState when it runs.
 */
final class UploadStateCheckRunnable implements Runnable {
    final MainActivity activity;

    @Override
    public final void run() {
        this.activity.checkUploadState();
    }

    UploadStateCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
