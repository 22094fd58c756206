/*
 * Sends taps on the password screen's back control through the activity's normal back handling, so
 * both exits behave alike.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class PasswordIntoBackClickListener implements View.OnClickListener {
    final PasswordIntoActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    PasswordIntoBackClickListener(PasswordIntoActivity passwordIntoActivity) {
        this.activity = passwordIntoActivity;
    }
}
