/*
 * Submit button listener on the new-password screen. Each click calls resetPassword without
 * double-click filtering, so every tap triggers a call.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class SetNewPasswordSubmitClickListener implements View.OnClickListener {
    final SetNewPasswordActivity activity;

    @Override
    public final void onClick(View it) {
        activity.resetPassword();
    }

    SetNewPasswordSubmitClickListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
}
