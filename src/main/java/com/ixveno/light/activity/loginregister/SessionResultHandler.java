/*
 * Finishes the captcha request begun by LoginRegisterClickListener once a session id arrives. It
 * re-enables the send view, reads the trimmed phone and area code from the screen, and calls
 * requestCaptcha with them and the session id.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.lightlibrary.util.session.SessionCallback;

class SessionResultHandler implements SessionCallback {
    final LoginRegisterClickListener clickHandler;

    SessionResultHandler(LoginRegisterClickListener loginRegisterClickListener) {
        this.clickHandler = loginRegisterClickListener;
    }

    @Override // com.ixveno.lightlibrary.util.session.SessionCallback
    public void onResult(String str) {
        this.clickHandler.activity.sendCodeView.setEnabled(true);
        // The area code view shows "+<code>"; take the part after the plus sign
        String[] strArr = this.clickHandler.activity.areaCodeView.getText().toString().trim().split("\\+");
        String trim2 = this.clickHandler.activity.phoneEditText.getText().toString().trim();
        LoginRegisterActivity loginRegisterActivity = this.clickHandler.activity;
        // Example: "+86" splits into "" and "86", so index 1 is the code; text without a plus sign
        // has no index 1 and throws.
        loginRegisterActivity.requestCaptcha(trim2, strArr[1], str);
    }
}
