/*
 * Opens CountryCodeActivity for a result with request code 187, which
 * SetNewPasswordStepOneActivity must match in onActivityResult to receive the chosen country.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.view.View;

final class SetNewPasswordCountryListener implements View.OnClickListener {
	final SetNewPasswordStepOneActivity activity;

	SetNewPasswordCountryListener(SetNewPasswordStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onClick(View it) {
		Intent cnIntent = new Intent(this.activity, CountryCodeActivity.class);
		this.activity.startActivityForResult(cnIntent, 187);
	}
}
