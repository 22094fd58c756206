/*
 * Session callback that, once a session result arrives, has the server send a captcha to the phone
 * and area code of dialogProvider's activity and hands the reply to ResetPasswordSentCallback; the
 * session string is not used.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.util.session.SessionCallback;

final class VoiceCaptchaSendAction implements SessionCallback {
    final UserExistCallback dialogProvider;

    @Override // com.ixveno.lightlibrary.util.session.SessionCallback
    public final void onResult(String str) {
        UserRequestManager.obtain().sendCaptcha(this.dialogProvider.activity.getPhone(), this.dialogProvider.activity.getAreaCode(), new ResetPasswordSentCallback(this));
    }

    VoiceCaptchaSendAction(UserExistCallback userExistCallback) {
        this.dialogProvider = userExistCallback;
    }
}
