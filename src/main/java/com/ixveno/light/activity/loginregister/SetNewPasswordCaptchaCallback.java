/*
 * Observer for the set-new-password captcha request. Both outcomes hide loading. An error makes
 * tv_captcha_get visible again. Success runs CaptchaPage.check(1, false) and starts the countdown
 * on that same view.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.CaptchaPage;

public final class SetNewPasswordCaptchaCallback extends BaseObserver<BaseBean> {
    final SetNewPasswordActivity activity;

    @Override
    public void onError(int code, String msg) {
        activity.dismissLoading();
        super.onError(code, msg);
        ((TextView) activity._$_findCachedViewById(ViewIds.tv_captcha_get)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(BaseBean b) {
        activity.dismissLoading();
        CaptchaPage.check(1, false);
        // The countdown runs on the same tv_captcha_get view that onError makes visible.
        CaptchaPage.startCountdown((TextView) activity._$_findCachedViewById(ViewIds.tv_captcha_get));
    }

    SetNewPasswordCaptchaCallback(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
}
