/*
 * On a debounced click, shows a SoundCodeTipPopup centred over the activity's rootLayout. The
 * popup gets a DismissLoadingCallback, which makes the activity send a captcha when the popup
 * invokes it.
 */
package com.ixveno.light.activity;

import android.view.Gravity;
import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;
import com.ixveno.lightlibrary.widget.SoundCodeTipPopup;

class ReplaceBindPhone3PopupClickListener extends DebouncedClickListener {
	final ReplaceBindPhone3Activity activity;

	ReplaceBindPhone3PopupClickListener(ReplaceBindPhone3Activity activity) {
		this.activity = activity;
	}

	public void onNoDoubleClick(View v) {
		new SoundCodeTipPopup(activity, new DismissLoadingCallback(this))
				.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
	}
}
