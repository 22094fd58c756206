/*
 * Handles the user-exists check for the phone and country code it carries. Only a successful check
 * on an unregistered number requests a captcha. It passes itself to CaptchaSendObserver so that
 * observer can read the activity, the phone and the country code. A registered number or a failed
 * check ends in a toast instead.
 */
package com.ixveno.light.activity;

import com.ixveno.light.bean.UserExistBean;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReplaceBindPhone2ExistCallback extends BaseObserver<UserExistBean> {
    final ReplaceBindPhone2Activity activity;
    final String countryCode;
    final String phone;

    ReplaceBindPhone2ExistCallback(ReplaceBindPhone2Activity activity,
                                   String phone, String countryCode) {
        super();
        this.activity = activity;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public void onSuccess(UserExistBean baseBean) {
        if (baseBean.isResult()) {
            if (!baseBean.isIs_register()) {
                UserRequestManager.obtain()
                        .sendCaptcha(phone, countryCode, new CaptchaSendObserver(this));
            } else {
                activity.showToast("该手机号已被注册", false);
            }
        } else {
            activity.showToast(baseBean.getErrorMsg(), false);
        }
    }
}
