/*
 * Receives the server login result. On error it marks the activity idle, dismisses loading and
 * defers to base error handling. On success it stores the user's info and starts the
 * messaging-service login, which YunXinLoginListener completes.
 */
package com.ixveno.light.activity.loginregister;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;
import com.ixveno.lightlibrary.http.BaseObserver;

class LoginResultCallback extends BaseObserver<SpDecLoginBean> {
    final LoginEntryActivity activity;
    final String account;

    LoginResultCallback(LoginEntryActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onError(int code, String errMsg) {
        // The idle flag is reset here so another login can start. On the success path, resetting
        // it is left to YunXinLoginListener.
        activity.loginIdle = true;
        activity.dismissLoading();
        super.onError(code, errMsg);
    }

    @Override
    public void onSuccess(SpDecLoginBean spDecLoginBean) {
        // 保存当前登录用户的部分信息
        AccountManager.getInStance().saveSPInfo(spDecLoginBean, null);
        // Passes this callback and the bean so the next listener can reach the activity, the
        // account and the new-user flags.
        LoginUtils.getInStance().getLoginInfo(activity, new YunXinLoginListener(this, spDecLoginBean));
    }
}
