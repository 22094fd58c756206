/*
 * Handles the password-login response for PasswordIntoActivity. Success caches the account and
 * starts the LoginUtils login through PasswordIntoYunXinLoginHandler. Error code 910008 opens a
 * LoginCheckPopupWindow with the entered credentials, and any other error goes to BaseObserver.
 */
package com.ixveno.light.activity.loginregister;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;
import com.ixveno.light.widget.LoginCheckPopupWindow;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * 密码登录回调
 */
public final class PasswordIntoLoginCallback extends BaseObserver<SpDecLoginBean> {
    final PasswordIntoActivity activity;
    /**
     * Kept for both the success path, which caches under this account, and the check popup.
     */
    final String account;
    final String password;

    PasswordIntoLoginCallback(PasswordIntoActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onError(int code, String errorMsg) {
        this.activity.dismissLoading();
        if (910008 == code) {
            // 需要登录校验
            PasswordIntoActivity intoActivity = this.activity;
            // A new popup is created and stored on the activity each time, replacing any earlier
            // one.
            intoActivity.setLoginCheckPopupWindow(new LoginCheckPopupWindow(intoActivity));
            LoginCheckPopupWindow popupWindow = this.activity.getLoginCheckPopupWindow();
            if (popupWindow != null) {
                String password = this.password;
                // A null password throws a NullPointerException here and never reaches show.
                if (password == null) {
                    Intrinsics.throwNpe();
                }
                popupWindow.show(password, this.account);
            }

        } else {
            super.onError(code, errorMsg);
        }
    }

    @Override
    public void onSuccess(SpDecLoginBean loginBean) {
        // 保存账户信息到缓存
        AccountManager.getInStance().saveSPInfo(loginBean, this.account);

        // 登录云信
        LoginUtils.getInStance()
                .getLoginInfo(this.activity, new PasswordIntoYunXinLoginHandler(this, loginBean));
    }
}
