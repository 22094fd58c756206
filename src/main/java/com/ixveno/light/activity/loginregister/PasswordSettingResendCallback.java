/*
 * Handles a captcha resend for PasswordSettingActivity. Loading is dismissed on any reply; success
 * restarts the countdown on captchaButton, and failure shows a toast and makes the button visible
 * again.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.CaptchaPage;
import com.ixveno.lightlibrary.util.StringUtils;

class PasswordSettingResendCallback extends BaseObserver<BaseBean> {
    final PasswordSettingActivity activity;

    @Override
    public void onSuccess(BaseBean it) {
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        this.activity.dismissLoading();
    }

    @Override
    public void onNext(BaseBean it) {
        super.onNext(it);
        this.activity.dismissLoading();
        // The default message is loaded first and replaced only when the reply carries a non-empty
        // errorMsg.
        String errorMsg = activity.getString(R.string.error_get_captcha_fail);
        if (it != null && it.isResult()) {
            CaptchaPage.check(1, false);
            CaptchaPage.startCountdown(this.activity.captchaButton);
        } else {
            if (it != null && !StringUtils.isEmpty(it.getErrorMsg())) {
                errorMsg = it.getErrorMsg();
            }
            // The toast goes through the application object rather than the activity.
            BaseApplication.app.showToast(errorMsg, false);
            this.activity.captchaButton.setVisibility(View.VISIBLE);
        }
    }

    PasswordSettingResendCallback(PasswordSettingActivity activity) {
        this.activity = activity;
    }
}
