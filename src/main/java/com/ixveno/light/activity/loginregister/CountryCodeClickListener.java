/*
 * Debounced click handler that opens the country-code picker from the password-setting screen. It
 * starts the picker for a result with request code 221, and any result handling has to check for
 * that same code.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class CountryCodeClickListener extends NoDoubleClickListener {
    final PasswordSettingActivity activity;

    CountryCodeClickListener(PasswordSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CountryCodeActivity.class);
        activity.startActivityForResult(intent, 221);
    }
}
