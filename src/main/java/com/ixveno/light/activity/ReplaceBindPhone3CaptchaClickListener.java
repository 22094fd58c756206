/*
 * A debounced click on the captcha button of ReplaceBindPhone3Activity first has the activity
 * check whether the phone number is already registered.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class ReplaceBindPhone3CaptchaClickListener extends DebouncedClickListener {
	final ReplaceBindPhone3Activity activity;

	ReplaceBindPhone3CaptchaClickListener(ReplaceBindPhone3Activity activity) {
		this.activity = activity;
	}

	public void onNoDoubleClick(View v) {
		activity.checkPhoneRegistered();
	}
}
