/*
 * Handles the reply to the phone-and-password login made after a password reset, reaching the
 * activity through resetHandler. A failure dismisses loading and defers to the base observer. A
 * success saves the login data with the activity's area code through AccountManager, then starts
 * the instant-messaging login through LoginUtils. YunXinLoginCallbackImpl handles that outcome,
 * and loading stays visible until it does.
 */
package com.ixveno.light.activity.loginregister;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class PhonePwdLoginCallback extends BaseObserver<SpDecLoginBean> {
    final ResetPasswordCallback resetHandler;

    PhonePwdLoginCallback(ResetPasswordCallback resetPasswordCallback) {
        resetHandler = resetPasswordCallback;
    }

    @Override
    public void onError(int code, String errorMsg) {
        resetHandler.activity.dismissLoading();
        super.onError(code, errorMsg);
    }

    @Override
    public void onSuccess(SpDecLoginBean bean) {
        Intrinsics.checkParameterIsNotNull(bean, "t");
        AccountManager.getInStance().saveSPInfo(bean, resetHandler.activity.getAreaCode());
        LoginUtils.getInStance().getLoginInfo(resetHandler.activity, new YunXinLoginCallbackImpl(this, bean));
    }
}
