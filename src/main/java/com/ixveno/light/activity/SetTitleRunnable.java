/*
 * Sets the web page title into the activity's titleView, for posting to the UI thread from
 * CommonWebChromeClient.
 */
package com.ixveno.light.activity;

class SetTitleRunnable implements Runnable {
	final CommonWebChromeClient chromeClient;
	final String title;

	SetTitleRunnable(CommonWebChromeClient chromeClient, String title) {
		this.chromeClient = chromeClient;
		this.title = title;
	}

	public void run() {
		chromeClient.activity.titleView.setText(title);
	}
}
