package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

/**
 * Click handler that asks the activity to check whether the phone number is registered.
 */
class ReplaceBindPhone3ClickListener2 extends DebouncedClickListener {
	final ReplaceBindPhone3Activity activity;

	ReplaceBindPhone3ClickListener2(ReplaceBindPhone3Activity activity) {
		this.activity = activity;
	}

	public void onNoDoubleClick(View v) {
		activity.checkPhoneRegistered();
	}
}
