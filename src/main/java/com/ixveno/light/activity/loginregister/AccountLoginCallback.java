/*
 * Holds an account login's credentials and profile data until a session id arrives. It then passes
 * them, with that id, to the receiver's activity through loginByCommonAccount with login type "3".
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.lightlibrary.util.session.SessionCallback;

class AccountLoginCallback implements SessionCallback {
    final LoginEntryWechatReceiver parent;
    final String account;
    final String password;
    final String token;
    final String nickname;
    final String avatar;
    final int gender;

    AccountLoginCallback(LoginEntryWechatReceiver parent, String account, String password, String token, String nickname, String avatar, int gender) {
        this.parent = parent;
        this.account = account;
        this.password = password;
        this.token = token;
        this.nickname = nickname;
        this.avatar = avatar;
        this.gender = gender;
    }

    @Override
    public void onResult(String sessionId) {
        // This only runs once the session id is delivered. Every other argument was fixed when the
        // callback was built.
        this.parent.activity.loginByCommonAccount("3", account, password, token, nickname, avatar, gender, sessionId);
    }

}
