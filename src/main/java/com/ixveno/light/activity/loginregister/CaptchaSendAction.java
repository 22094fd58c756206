/*
 * Session callback that, once a session result arrives, asks the server to send a captcha to the
 * phone and area code held by dialogProvider's activity, with CaptchaResendCallback handling the
 * reply; the session string itself is not passed on.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.util.session.SessionCallback;

final class CaptchaSendAction implements SessionCallback {
    final UserExistCallback dialogProvider;

    @Override // com.ixveno.lightlibrary.util.session.SessionCallback
    public final void onResult(String str) {
        UserRequestManager.obtain().sendCaptcha(this.dialogProvider.activity.getPhone(), this.dialogProvider.activity.getAreaCode(), new CaptchaResendCallback(this));
    }

    CaptchaSendAction(UserExistCallback userExistCallback) {
        this.dialogProvider = userExistCallback;
    }
}
