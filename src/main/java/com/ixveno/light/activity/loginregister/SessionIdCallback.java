/*
 * Completes the QQ login path once a session id arrives. It calls loginByCommonAccount with type
 * "1", the QQ openid, the access token, the listener's open id, the profile nickname, an empty
 * avatar and the mapped gender.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.lightlibrary.bean.QQUserInfoBO;
import com.ixveno.lightlibrary.util.session.SessionCallback;

class SessionIdCallback implements SessionCallback{
    final QQLoginListener parent;
    final int gender;
    final QQUserInfoBO userInfo;

    SessionIdCallback(QQLoginListener parent, QQUserInfoBO userInfo, int gender) {
        this.parent = parent;
        this.userInfo = userInfo;
        this.gender = gender;
    }

    @Override
    public void onResult(String sessionId) {
        parent.activity.loginByCommonAccount("1",
                parent.loginInfo.getOpenid(),
                parent.loginInfo.getAccess_token(),
                parent.openId,
                userInfo.getNickname(), "", gender, sessionId);

    }

}
