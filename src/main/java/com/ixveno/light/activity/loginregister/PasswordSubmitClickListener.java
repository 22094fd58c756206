/*
 * Submit button for PasswordSettingActivity: an empty phone value routes to submitBindPhone and
 * any other value to submitPasswordReset, with double taps filtered by NoDoubleClickListener.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.StringUtils;

class PasswordSubmitClickListener extends NoDoubleClickListener {
     final PasswordSettingActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        if (StringUtils.isEmpty(activity.phone)) {
            activity.submitBindPhone();
        } else {
            activity.submitPasswordReset();
        }
    }

    PasswordSubmitClickListener(PasswordSettingActivity ACTIVITY) {
        activity = ACTIVITY;
    }
}
