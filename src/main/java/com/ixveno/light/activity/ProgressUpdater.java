/*
 * Runnable that applies one page-load progress value (0 to 100) to WebViewActivity's progress bar.
 */
package com.ixveno.light.activity;

import android.view.View;

class ProgressUpdater implements Runnable {
    final ProgressChromeClient client;
    final int progress;

    ProgressUpdater(ProgressChromeClient client2, int i) {
        this.client = client2;
        this.progress = i;
    }

    @Override
    public void run() {
        this.client.activity.progressBar.setProgress(this.progress);
        this.client.activity.progressBar.postInvalidate();
        // Only exactly 100 hides the bar; any other value shows it again, for example when a new
        // page starts loading after a finished one.
        if (this.progress == 100) {
            this.client.activity.progressBar.setVisibility(View.GONE);
        }else {
            this.client.activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
