/*
 * Observer for the login info request. On success it saves the returned account data under the
 * window's login type, then starts the next login step through LoginUtils with a
 * LoginResultCallback carrying the same data. On error the base handling runs and loading is
 * hidden.
 */
package com.ixveno.light.widget;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class LoginInfoCallback extends BaseObserver<SpDecLoginBean> {
    final LoginCheckPopupWindow window;

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        this.window.getMContext().dismissLoading();
    }

    @Override
    public void onSuccess(SpDecLoginBean t) {
        AccountManager.getInStance().saveSPInfo(t, this.window.loginType);
        // Loading stays visible on this path; LoginResultCallback hides it when that step ends.
        LoginUtils.getInStance().getLoginInfo(this.window.getMContext(), new LoginResultCallback(this, t));
    }

    LoginInfoCallback(LoginCheckPopupWindow window) {
        this.window = window;
    }
}
