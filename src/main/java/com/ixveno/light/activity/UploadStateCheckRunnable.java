/*
 * Holds a reference to MainActivity, so the activity stays reachable until this Runnable runs
 * against it.
 */
package com.ixveno.light.activity;

/**
 * Runnable that calls MainActivity.showDiaryDialog when it runs.
 */
final class UploadStateCheckRunnable implements Runnable {
    final MainActivity activity;

    @Override
    public final void run() {
        this.activity.showDiaryDialog();
    }

    UploadStateCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
