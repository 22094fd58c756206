/*
 * Click handler that forwards a tap to the detail screen's onBackPressed, so the button acts like
 * the system back key.
 */
package com.ixveno.light.live.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View it) {
		this.activity.onBackPressed();
	}

	BackClickListener(PayLiveDetailActivity activity) {
		this.activity = activity;
	}

	private final PayLiveDetailActivity activity;

}
