/*
 * Opens CountryCodeActivity from the password login screen and waits for its result.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.view.View;

final class CountryCodePickClickListener implements View.OnClickListener {
    final PasswordIntoActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, CountryCodeActivity.class);
        // The result comes back to PasswordIntoActivity tagged with request code 170, so its
        // result handling has to test for that same value.
        activity.startActivityForResult(intent, 170);
    }

    CountryCodePickClickListener(PasswordIntoActivity passwordIntoActivity) {
        this.activity = passwordIntoActivity;
    }
}
