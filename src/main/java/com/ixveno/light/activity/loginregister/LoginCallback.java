/*
 * Handles the result of a login request. On error it hides the loading indicator and clears the
 * shared LoginEntryActivity.noDoubleClick flag. On success it stores the login data, then starts
 * the IM login with a YunXinLoginHandler that holds this callback and the bean.
 */
package com.ixveno.light.activity.loginregister;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;
import com.ixveno.lightlibrary.http.BaseObserver;

class LoginCallback extends BaseObserver<SpDecLoginBean> {

    LoginCallback(OneClickLoginCallback context) {
        this.context = context;
    }

    final OneClickLoginCallback context;

    @Override
    public void onError(int e, String message) {
        context.outer.activity.dismissLoading();
        LoginEntryActivity.noDoubleClick[0] = false;
        super.onError(e, message);
    }

    @Override
    public void onSuccess(SpDecLoginBean loginBean) {
        AccountManager.getInStance().saveSPInfo(loginBean, null);
        LoginUtils.getInStance().getLoginInfo(context.outer.activity, new YunXinLoginHandler(this, loginBean));

    }
}
