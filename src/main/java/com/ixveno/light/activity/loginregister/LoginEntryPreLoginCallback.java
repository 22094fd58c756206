/*
 * Pre-login listener that only records in the static LoginEntryActivity.PreGetToken whether the
 * pre-fetch returned code 7000. It opens no screen and restores no state.
 */
package com.ixveno.light.activity.loginregister;

import cn.jiguang.verifysdk.api.PreLoginListener;

class LoginEntryPreLoginCallback implements PreLoginListener {
    final LoginEntryActivity activity;

    LoginEntryPreLoginCallback(LoginEntryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(int code, String message) {
        // message is ignored. The flag is static, so every LoginEntryActivity instance sees this
        // result.
        if (code == 7000) {
            LoginEntryActivity.PreGetToken = true;
        } else {
            LoginEntryActivity.PreGetToken = false;
        }
    }
}
