/*
 * Click handler that flips the enter-code activity between two states. It reads the activity's
 * toggled flag to decide whether to call toggleOff or toggleOn.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class EnterCodeToggleListener implements View.OnClickListener {
    final EnterCodeActivity activity;

    @Override
    public final void onClick(View v) {
        if (activity.toggled) {
            activity.toggleOff();
        } else {
            activity.toggleOn();
        }
    }

    EnterCodeToggleListener(EnterCodeActivity activity) {
        this.activity = activity;
    }
}
