/*
 * Starts login through the Tencent SDK with scope "all", with the outcome sent to
 * activity.qqListener. loginIdle is cleared before the SDK call, so the buttons that check
 * loginIdle stay blocked until something sets it back.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.tencent.tauth.Tencent;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class LoginEntryQqLoginClickListener extends NoDoubleClickListener {
    final LoginEntryActivity activity;

    LoginEntryQqLoginClickListener(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.loginIdle = false;

        Tencent tencent = activity.tencent;
        tencent.login(activity, "all", activity.qqListener);
    }

}
