/*
 * No-argument Kotlin function that builds a new confirm popup for the code entry screen on each
 * call. The popup has fixed title, explanation, cancel and confirm texts. Its confirm action is a
 * VoiceCaptchaConfirmAction that asks the activity to request the voice captcha.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoiceCaptchaDialogProvider extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final EnterCodeActivity activity;

    @Override
    public final ConfirmPopupWindow invoke() {
        return ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(activity).setTitle("语音验证码").setContent("我们将以电话形式告知验证码，你可能会接收到021、027等开头的来电，若未接到电话请检查手机号拦截设置。请放心接听").setCancelText("不用了").setConfirmText("现在接听").setConfirmListener(new VoiceCaptchaConfirmAction(this)).build();
    }

    VoiceCaptchaDialogProvider(EnterCodeActivity enterCodeActivity) {
        super(0);
        this.activity = enterCodeActivity;
    }
}
