/*
 * Pre-login listener that decides the next step of one-key login.
 */
package com.ixveno.light.activity.loginregister;

import cn.jiguang.verifysdk.api.PreLoginListener;

class LoginEntryPreLoginResultListener implements PreLoginListener {
    final LoginEntryActivity activity;

    LoginEntryPreLoginResultListener(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        // Code 7000 records success and goes straight to the auth page, with loginIdle still
        // false.
        if (code == 7000) {
            LoginEntryActivity.PreGetToken = true;
            activity.startAuthPage();
        } else {
            // Any other code records failure, hides loading and re-enables login buttons before
            // falling back to the login/register screen.
            LoginEntryActivity.PreGetToken = false;
            activity.dismissLoading();
            activity.loginIdle = true;
            activity.goToLoginRegister();
        }
    }
}
