/*
 * Click handler for the title text. Like the back arrow, it calls the detail screen's
 * onBackPressed.
 */
package com.ixveno.light.live.activity;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View it) {
		this.activity.onBackPressed();
	}

	TitleClickListener(PayLiveDetailActivity activity) {
		this.activity = activity;
	}

	private final PayLiveDetailActivity activity;

}
