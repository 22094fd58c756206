/*
 * Handles the code-login response: on success it caches the account through AccountManager and
 * starts the LoginUtils login, whose result goes to EnterCodeYunXinCallback.
 */
package com.ixveno.light.activity.loginregister;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * 验证码登录回调
 */
public final class EnterCodeLoginCallback extends BaseObserver<SpDecLoginBean> {
    final EnterCodeActivity activity;

    EnterCodeLoginCallback(EnterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String errorMsg) {
        // Dismisses loading before the base error handling runs.
        this.activity.dismissLoading();
        super.onError(code, errorMsg);
    }

    /**
     * Loading stays visible on success until EnterCodeYunXinCallback dismisses it.
     */
    @Override
    public void onSuccess(SpDecLoginBean loginBean) {
        // 保存账户信息到缓存
        AccountManager.getInStance().saveSPInfo(loginBean, this.activity.account);

        // 登录云信
        LoginUtils.getInStance()
                .getLoginInfo(this.activity, new EnterCodeYunXinCallback(this, loginBean));
    }
}
