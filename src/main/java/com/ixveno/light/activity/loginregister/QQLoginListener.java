/*
 * Receives the QQ login UI result along with the earlier login info and open id. On completion it
 * parses the returned profile, maps gender to 1 or 0, shows loading and requests a session id for
 * SessionIdCallback. Error and cancel only mark the activity idle so the user can try again.
 */
package com.ixveno.light.activity.loginregister;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.ixveno.lightlibrary.bean.QQLoginInfoBO;
import com.ixveno.lightlibrary.bean.QQUserInfoBO;
import com.ixveno.lightlibrary.util.session.SessionManager;

class QQLoginListener implements IUiListener {
    final LoginEntryActivity activity;
    final QQLoginInfoBO loginInfo;
    final String openId;
    QQLoginListener(LoginEntryActivity activity, QQLoginInfoBO loginInfo, String openId) {
        this.activity = activity;
        this.loginInfo = loginInfo;
        this.openId = openId;
    }

    @Override
    public void onComplete(Object o) {
        // The callback object is converted to a string before Gson parses it as a QQUserInfoBO.
        QQUserInfoBO userInfo = new Gson()
                .fromJson(String.valueOf(o), QQUserInfoBO.class);
        // A gender of "男" gives 1; any other text gives 0.
        boolean isMan = userInfo.getGender().equals("男");
        int gender = isMan?1:0;
        activity.showLoading(false);
        SessionManager.getSessionId(activity, new SessionIdCallback(this, userInfo, gender));
    }

    @Override
    public void onError(UiError uiError) {
        // 登录失败
        activity.loginIdle = true;
    }

    @Override
    public void onCancel() {
        // 取消登录
        activity.loginIdle = true;
    }

}
