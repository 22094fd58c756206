/*
 * Plain click listener on the new-password screen that forwards every click to onBackPressed, with
 * no double-click filtering.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class SetNewPasswordBackClickListener implements View.OnClickListener {
    final SetNewPasswordActivity activity;

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }

    SetNewPasswordBackClickListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
}
