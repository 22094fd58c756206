/*
 * Lets a web page replace the title shown by CommonWebViewActivity. A null or empty title is
 * ignored, and the current title stays in place.
 */
package com.ixveno.light.activity;

import android.text.TextUtils;

import com.ixveno.light.webview.JsBridge;

class WebViewNavTitleListener implements JsBridge.NavTitleHandler {
	final CommonWebViewActivity activity;

	WebViewNavTitleListener(CommonWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void editNavTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			activity.titleView.setText(title);
		}
	}
}
