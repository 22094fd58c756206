/*
 * Phone login button handler guarded by loginIdle. It clears the flag before any work and sets it
 * back only when it stops for lack of network. Otherwise it leaves the flag to the one-key login
 * flow.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;

class LoginEntryPhoneClickListener extends NoDoubleClickListener {
    final LoginEntryActivity activity;

    LoginEntryPhoneClickListener(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // While a login is in progress, further taps are ignored.
        if (!activity.loginIdle) {
            return;
        }

        if (v.getId() == R.id.tv_phone) {
            // Cleared first: every early exit below must restore it, or the button stops
            // responding.
            activity.loginIdle = false;

            if (!SystemUtils.isNetworkAvailable()) {
                activity.showToast(activity.getString(R.string.tips_not_net), false);
                activity.loginIdle = true;
                return;
            }

            // loginIdle stays false here. LoginEntryPreLoginResultListener sets it back on its
            // failure path.
            activity.startOneKeyLogin();
        }
    }
}
