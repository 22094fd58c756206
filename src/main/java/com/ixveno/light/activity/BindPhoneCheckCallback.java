/*
 * Handles the answer to a check on whether the new phone number is already registered. Only an
 * unregistered number goes on to a captcha request for activity.phone and activity.countryCode; a
 * registered number or a failed check ends in a toast.
 */
package com.ixveno.light.activity;

import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.bean.UserExistBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class BindPhoneCheckCallback extends BaseObserver<UserExistBean> {

    final ReplaceBindPhone3Activity activity;

    BindPhoneCheckCallback(ReplaceBindPhone3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserExistBean bean) {
        if (bean.isResult()) {
            if (!bean.isIs_register()) {
                // The captcha reply is handled by a CaptchaObserver that is given this callback
                // rather than the activity directly.
                UserRequestManager.obtain().sendCaptcha(activity.phone, activity.countryCode, new CaptchaObserver(this));
            } else {
                activity.showToast("该手机号已被注册", false);
            }
        } else {
            activity.showToast(bean.getErrorMsg(), false);
        }
    }
}
