/*
 * Handles the user-exists check on ReplaceBindPhone3Activity, using the activity's own phone and
 * countryCode fields. An unregistered number goes on to a sound captcha request watched by
 * ReplaceBindPhone3CaptchaObserver; a registered number or a failed check ends in a toast.
 */
package com.ixveno.light.activity;

import com.ixveno.light.bean.UserExistBean;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReplaceBindPhone3ExistCallback extends BaseObserver<UserExistBean> {
    final ReplaceBindPhone3Activity activity;

    ReplaceBindPhone3ExistCallback(ReplaceBindPhone3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserExistBean baseBean) {
        if (baseBean.isResult()) {
            if (!baseBean.isIs_register()) {
                UserRequestManager.obtain().sendSoundCaptcha(activity.phone,
                        activity.countryCode, new ReplaceBindPhone3CaptchaObserver(this));
            } else {
                activity.showToast("该手机号已被注册", false);
            }
        } else {
            activity.showToast(baseBean.getErrorMsg(), false);
        }
    }
}
