/*
 * Hands the next button on SetNewPasswordStepOneActivity to its goNext method, leaving all checks
 * to the activity.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class SetNewPasswordNextListener implements View.OnClickListener {
	final SetNewPasswordStepOneActivity activity;

	SetNewPasswordNextListener(SetNewPasswordStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onClick(View it) {
		this.activity.goNext();
	}
}
