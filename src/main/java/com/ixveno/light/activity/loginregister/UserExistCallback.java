/*
 * Receives the account-existence check for the set-new-password flow. A registered account gets a
 * session id and then a voice captcha, and an unregistered one gets a toast. Error code 52 gets a
 * session id and a captcha send instead of the default error handling.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.bean.UserExistBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.utils.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class UserExistCallback extends BaseObserver<UserExistBean> {
    final SetNewPasswordStepOneActivity activity;

    @Override
    public void onError(int code, String errorMsg) {
        activity.dismissLoading();

        if (code == 52) {
            SessionManager.getSessionId(this.activity, new CaptchaSendAction(this));
        } else {
            super.onError(code, errorMsg);
        }
    }

    @Override
    public void onSuccess(UserExistBean bean) {
        this.activity.dismissLoading();

        // A null bean throws a NullPointerException before the register check is reached.
        if (bean == null) {
            Intrinsics.throwNpe();
        }

        if (bean.isIs_register()) {
            SessionManager.getSessionId(this.activity, new VoiceCaptchaSendAction(this));
        } else {
            this.activity.showToast("该账号还未注册，请先注册", false);
        }

    }

    UserExistCallback(SetNewPasswordStepOneActivity activity) {
        super();
        this.activity = activity;
    }
}
