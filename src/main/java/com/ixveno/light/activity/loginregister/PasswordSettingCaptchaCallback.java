/*
 * Handles the captcha request from PasswordSettingActivity. A true result starts the countdown on
 * captchaButton, shows a sent toast and sets submitted; other outcomes show the server message or
 * a default failure toast. The work is done in onNext; onSuccess is empty.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.CaptchaPage;
import com.ixveno.lightlibrary.util.StringUtils;

class PasswordSettingCaptchaCallback extends BaseObserver<BaseBean> {
    final PasswordSettingActivity activity;

    @Override
    public void onSuccess(BaseBean it) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Dismisses loading here because onComplete is not reached on the error path.
        this.activity.dismissLoading();
        this.activity.showToast(R.string.error_get_captcha_fail, false);
    }

    @Override
    public void onNext(BaseBean it) {
        super.onNext(it);
        if ((it) != null) {
            int errorCode = it.getErrorCode();
            if (it.isResult()) {
                CaptchaPage.check(1, false);
                CaptchaPage.startCountdown(this.activity.captchaButton);
                this.activity.showToast(R.string.str_captcha_send, true);
                this.activity.submitted = true;
            } else if (StringUtils.isEmpty(this.activity.phone)) {
                String errorMsg = it.getErrorMsg();
                // A null or empty server message falls back to error_get_captcha_fail.
                if (errorMsg == null || "".equals(errorMsg)) {
                    this.activity.showToast(R.string.error_get_captcha_fail, false);
                } else {
                    this.activity.showToast(errorMsg, false);
                }
            } else if (errorCode != 52) {
                String errorMsg = it.getErrorMsg();
                if (errorMsg == null || "".equals(errorMsg)) {
                    this.activity.showToast(R.string.error_get_captcha_fail, false);
                } else {
                    this.activity.showToast(errorMsg, false);
                }
            }
        } else {
            this.activity.showToast(R.string.error_get_captcha_fail, false);
        }
    }

    PasswordSettingCaptchaCallback(PasswordSettingActivity activity) {
        this.activity = activity;
    }
}
