/*
 * Confirm action of the sound-code tip popup. It requests a sound captcha from the
 * set-new-password screen, which it reaches through the chain of actions back to the activity.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SoundCaptchaAreaCheckAction extends Lambda implements Function0 {
    final ShowSoundCaptchaPopupAction showAction;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // Any area code other than "86", including null, first shows the abroad-phone toast; the
        // sound captcha is requested in every case.
        if (!Intrinsics.areEqual(showAction.captchaGetListener.activity.getAreaCode(), "86")) {
            showAction.captchaGetListener.activity.showToast(R.string.abroad_phone, false);
        }
        showAction.captchaGetListener.activity.getSoundCaptcha();
    }

    SoundCaptchaAreaCheckAction(ShowSoundCaptchaPopupAction showSoundCaptchaPopupAction) {
        super(0);
        this.showAction = showSoundCaptchaPopupAction;
    }
}
