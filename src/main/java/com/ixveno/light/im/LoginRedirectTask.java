/*
 * Opens the login entry screen from whatever activity is on top, clearing the existing task so
 * that the new task starts with the login screen.
 */
package com.ixveno.light.im;

import android.content.Intent;

import com.ixveno.light.activity.loginregister.LoginEntryActivity;
import com.ixveno.lightlibrary.BaseApplication;

class LoginRedirectTask implements Runnable {
    final LoginDialogClickListener listener;

    LoginRedirectTask(LoginDialogClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        Intent intent = new Intent();
        intent.setClass(BaseApplication.app.getTopActivity(), LoginEntryActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseApplication.app.getTopActivity().startActivity(intent);
    }
}
