/*
 * No-argument Kotlin function that CaptchaGetClickListener hands to VerificationCodePopup. When
 * invoked, it shows a SoundCodeTipPopup centred on the set-new-password screen's root view. invoke
 * does the work in invoke_2 and returns Unit, and the captchaGetListener field lets the next
 * action reach the activity.
 */
package com.ixveno.light.activity.loginregister;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.SoundCodeTipPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowSoundCaptchaPopupAction extends Lambda implements Function0 {
    final CaptchaGetClickListener captchaGetListener;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // The popup's confirm action runs SoundCaptchaAreaCheckAction.
        new SoundCodeTipPopup(captchaGetListener.activity, new SoundCaptchaAreaCheckAction(this)).showAtLocation((LinearLayout) captchaGetListener.activity._$_findCachedViewById(ViewIds.root_view), Gravity.CENTER, 0, 0);
    }

    ShowSoundCaptchaPopupAction(CaptchaGetClickListener captchaGetClickListener) {
        super(0);
        this.captchaGetListener = captchaGetClickListener;
    }
}
