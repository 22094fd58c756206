/*
 * Handles the reply to the captcha send started by VoiceCaptchaSendAction, reaching the activity
 * through voiceSendAction.dialogProvider.activity. Loading is dismissed on both outcomes. Errors
 * go to the base observer, and success opens SetNewPasswordActivity with the phone and area code
 * under the phone and COUNTRY_CODE extras.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class ResetPasswordSentCallback extends BaseObserver<BaseBean> {
    final VoiceCaptchaSendAction voiceSendAction;

    ResetPasswordSentCallback(VoiceCaptchaSendAction voiceCaptchaSendAction) {
        voiceSendAction = voiceCaptchaSendAction;
    }

    @Override
    public void onError(int code, String errorMsg) {
        voiceSendAction.dialogProvider.activity.dismissLoading();
        super.onError(code, errorMsg);
    }

    @Override
    public void onSuccess(BaseBean t) {
        voiceSendAction.dialogProvider.activity.dismissLoading();
        Intent intent = new Intent(voiceSendAction.dialogProvider.activity, SetNewPasswordActivity.class);
        intent.putExtra("phone", voiceSendAction.dialogProvider.activity.getPhone());
        intent.putExtra("COUNTRY_CODE", voiceSendAction.dialogProvider.activity.getAreaCode());
        voiceSendAction.dialogProvider.activity.startActivity(intent);
    }
}
