/*
 * Kotlin no-argument callback that, when invoked, opens a centered sound-code tip popup over the
 * password-setting screen's root layout. It hands the popup a follow-up callback that reaches the
 * activity back through this object.
 */
package com.ixveno.light.activity.loginregister;

import android.view.Gravity;

import com.ixveno.lightlibrary.widget.SoundCodeTipPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CaptchaPopupCallback implements Function0<Unit> {
    final SendCodeClickListener parent;

    @Override
    public Unit invoke() {
        PasswordSettingActivity activity = parent.activity;
        Function0<Unit> callback = new SoundCaptchaCallback(this);
        (new SoundCodeTipPopup(activity, callback)).showAtLocation(parent.activity.rootLayout, Gravity.CENTER, 0, 0);
        return null;
    }

    CaptchaPopupCallback(SendCodeClickListener parent) {
        super();
        this.parent = parent;
    }
}
