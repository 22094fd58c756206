/*
 * Click handler that forwards every tap to the enter-code activity's onBackPressed, so it acts
 * exactly like a system back press.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class EnterCodeBackListener implements View.OnClickListener {
    final EnterCodeActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    EnterCodeBackListener(EnterCodeActivity activity) {
        this.activity = activity;
    }
}
