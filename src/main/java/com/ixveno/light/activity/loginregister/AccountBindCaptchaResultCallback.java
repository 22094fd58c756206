/*
 * Session callback that sends the captcha for the stored phone and country code once a session id
 * arrives. The response goes to AccountBindCaptchaCallback, which reads the activity and phone
 * back through this object.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.util.session.SessionCallback;

class AccountBindCaptchaResultCallback implements SessionCallback {
    final AccountBindPhoneActivity activity;
    final String phone;
    final String countryCode;

    AccountBindCaptchaResultCallback(AccountBindPhoneActivity activity, String phone, String countryCode) {
        this.activity = activity;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public void onResult(String sessionId) {
        // sessionId is not passed on; its arrival only triggers the request.
        UserRequestManager.obtain().sendCaptcha(phone, countryCode, new AccountBindCaptchaCallback(this));
    }
}
