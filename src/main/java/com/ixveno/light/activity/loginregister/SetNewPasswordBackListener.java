/*
 * Sends the back button on SetNewPasswordStepOneActivity to its onBackPressed, so both share one
 * back behaviour.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class SetNewPasswordBackListener implements View.OnClickListener {
	final SetNewPasswordStepOneActivity activity;

	SetNewPasswordBackListener(SetNewPasswordStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onClick(View it) {
		this.activity.onBackPressed();
	}
}
