/*
 * Receives the reply to the captcha send request made by CaptchaSendAction and reaches the
 * activity through captchaAction.dialogProvider.activity. The loading indicator is dismissed first
 * on both outcomes. A failure then goes to the base observer's error handling, while a success
 * opens SetNewPasswordActivity with the same phone and area code under the phone and COUNTRY_CODE
 * extras.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class CaptchaResendCallback extends BaseObserver<BaseBean> {
    final CaptchaSendAction captchaAction;

    CaptchaResendCallback(CaptchaSendAction captchaSendAction) {
        captchaAction = captchaSendAction;
    }

    @Override
    public void onError(int code, String errorMsg) {
        captchaAction.dialogProvider.activity.dismissLoading();
        super.onError(code, errorMsg);
    }

    @Override
    public void onSuccess(BaseBean t) {
        captchaAction.dialogProvider.activity.dismissLoading();
        Intent intent = new Intent(captchaAction.dialogProvider.activity, SetNewPasswordActivity.class);
        intent.putExtra("phone", captchaAction.dialogProvider.activity.getPhone());
        intent.putExtra("COUNTRY_CODE", captchaAction.dialogProvider.activity.getAreaCode());
        captchaAction.dialogProvider.activity.startActivity(intent);
    }
}
