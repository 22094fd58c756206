/*
 * Handles the one-click verify result, guarded by the shared noDoubleClick flag. Code 6000 sets
 * the flag and requests a session id for OneClickLoginCallback. Any code other than 6000 or 6002
 * marks the activity idle and opens the login/register screen. Every path except 6000 ends with
 * the flag cleared.
 */
package com.ixveno.light.activity.loginregister;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.ixveno.lightlibrary.util.session.SessionManager;

class LoginVerifyListener implements VerifyListener {
    final LoginEntryActivity activity;

    LoginVerifyListener(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content, String operator) {
        // While the flag is set, further results are ignored, so a repeated callback cannot start
        // a second login.
        if (LoginEntryActivity.noDoubleClick[0]) return;
        switch (code) {
            case 6000:
                LoginEntryActivity.noDoubleClick[0] = true;
                SessionManager.getSessionId(activity, new OneClickLoginCallback(this, content));
                // Returning here skips the final reset, so the flag stays set while the session
                // request runs.
                return;
            case 6002:
                // 6002 时只复位防重复点击标记
                break;
            default:
                activity.loginIdle = true;
                activity.dismissLoading();
                LoginEntryActivity.noDoubleClick[0] = true;
                activity.goToLoginRegister();
                break;
        }
        LoginEntryActivity.noDoubleClick[0] = false;
    }

}
