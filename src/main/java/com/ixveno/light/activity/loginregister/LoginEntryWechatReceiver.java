/*
 * Receiver for two broadcast actions. The loading-stop action only re-enables login. The login
 * action carries third-party account fields; this receiver turns the expiry into an absolute time,
 * obtains a session id, and hands everything to AccountLoginCallback.
 */
package com.ixveno.light.activity.loginregister;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixveno.lightlibrary.util.session.SessionManager;

class LoginEntryWechatReceiver extends BroadcastReceiver {
    final LoginEntryActivity activity;

    LoginEntryWechatReceiver(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("lightBROADCAST_WEIXIN_LOGIN_LOADING_STOP".equals(action)) {
            // Only unlocks the login buttons; no loading state is touched here.
            activity.loginIdle = true;
        } else if ("lightBROADCAST_WEIXIN_LOGIN".equals(action)) {
            String openid = intent.getStringExtra("OPENID");
            String accessToken = intent.getStringExtra("ACCESS_TOKEN");
            // Missing extras default to 0 for the expiry and to 1 for gender.
            long expiresIn = intent.getLongExtra("EXPIRES_IN_LONG", 0);
            String appNickname = intent.getStringExtra("NICKNAME");
            String unionId = intent.getStringExtra("UNIONID");
            int gender = intent.getIntExtra("GENDER", 1);

            // expiresIn is treated as seconds and made absolute in milliseconds: 7200 at time t
            // gives t + 7200000, passed as a string.
            String expireTime = String.valueOf(System.currentTimeMillis() + expiresIn * 1000);

            activity.showLoading(false);

            // AccountLoginCallback receives this receiver, not the activity, along with the
            // extracted fields.
            SessionManager.getSessionId(activity, new AccountLoginCallback(this, openid, accessToken, expireTime, appNickname, unionId, gender));
        }
    }
}
