/*
 * Invoked from the sound-code tip popup. For country code 86 it asks the activity for a voice
 * captcha; otherwise it shows the abroad-phone toast. It reaches the activity through two parent
 * links.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class SoundCaptchaCallback implements Function0<Unit> {
    final CaptchaPopupCallback parent;

    @Override
    public Unit invoke() {
        if (!(parent.parent.activity.countryCode.equals("86"))) {
            parent.parent.activity.showToast(R.string.abroad_phone, false);
        } else {
            parent.parent.activity.getSoundCaptcha();
        }
        return null;
    }

    SoundCaptchaCallback(CaptchaPopupCallback parent) {
        this.parent = parent;
    }
}
