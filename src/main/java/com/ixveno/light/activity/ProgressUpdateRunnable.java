/*
 * Shows a WebView load progress value on the activity's progress bar. The bar is hidden at exactly
 * 100 and shown for any other value.
 */
package com.ixveno.light.activity;

import android.view.View;

class ProgressUpdateRunnable implements Runnable {
	final CommonWebChromeClient chromeClient;
	final int progress;

	ProgressUpdateRunnable(CommonWebChromeClient chromeClient, int progress) {
		this.chromeClient = chromeClient;
		this.progress = progress;
	}

	public void run() {
		chromeClient.activity.progressBar.setProgress(progress);
		// Requests a redraw so the new progress is drawn even when it was set from a non-UI
		// thread.
		chromeClient.activity.progressBar.postInvalidate();

		if (progress == 100) {
			chromeClient.activity.progressBar.setVisibility(View.GONE);
		} else {
			chromeClient.activity.progressBar.setVisibility(View.VISIBLE);
		}
	}
}
