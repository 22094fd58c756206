/*
 * Back button handler for PasswordSettingActivity that hides the keyboard tied to confirmInput and
 * then runs the activity's own back handling.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.KeyboardUtils;

class PasswordSettingBackListener extends NoDoubleClickListener {
    final PasswordSettingActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        // 返回键
        KeyboardUtils.hideKeyboard(this.activity, this.activity.confirmInput, 0);

        this.activity.onBackPressed();
    }

    PasswordSettingBackListener(PasswordSettingActivity activity) {
        this.activity = activity;
    }
}
