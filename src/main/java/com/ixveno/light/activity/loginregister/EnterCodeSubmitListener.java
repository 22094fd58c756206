/*
 * Click handler that forwards every tap to the enter-code activity's submitCode. It holds no state
 * besides the activity reference.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class EnterCodeSubmitListener implements View.OnClickListener {
    final EnterCodeActivity activity;

    @Override
    public final void onClick(View v) {
        activity.submitCode();
    }

    EnterCodeSubmitListener(EnterCodeActivity activity) {
        this.activity = activity;
    }
}
