/*
 * Listens to events from the one-click auth page. Every event marks the login entry activity idle
 * again, and command 2 also dismisses its loading indicator.
 */
package com.ixveno.light.activity.loginregister;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

class LoginAuthPageListener extends AuthPageEventListener {
    final LoginEntryActivity activity;

    LoginAuthPageListener(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int cmd, String msg) {
        activity.loginIdle = true;
        if (cmd == 2) {
            activity.dismissLoading();
        }
    }

}
