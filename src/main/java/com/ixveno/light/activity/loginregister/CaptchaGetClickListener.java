/*
 * Handles a tap on the captcha-get view of the set-new-password screen by opening a verification
 * code popup at the bottom of the root layout. The popup receives the tapped text view, the
 * activity's phone and area code, and a ShowSoundCaptchaPopupAction built around this listener.
 * That action later reaches the activity again through this listener's activity field.
 */
package com.ixveno.light.activity.loginregister;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.widget.VerificationCodePopup;

import kotlin.jvm.internal.Intrinsics;

final class CaptchaGetClickListener implements View.OnClickListener {
    final SetNewPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        VerificationCodePopup verificationCodePopup;
        VerificationCodePopup verificationCodePopup2;
        SetNewPasswordActivity setNewPasswordActivity = this.activity;
        TextView textView = (TextView) setNewPasswordActivity._$_findCachedViewById(ViewIds.tv_captcha_get);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_captcha_get");
        String phone = this.activity.getPhone();
        // A null phone or area code is passed as an empty string, so the popup always gets
        // non-null text.
        if (phone == null) {
            phone = "";
        }
        String areaCode = this.activity.getAreaCode();
        verificationCodePopup = new VerificationCodePopup(setNewPasswordActivity, textView, phone, areaCode != null ? areaCode : "", new ShowSoundCaptchaPopupAction(this));
        verificationCodePopup2 = verificationCodePopup;
        verificationCodePopup2.showAtLocation((LinearLayout) this.activity._$_findCachedViewById(ViewIds.root_view), Gravity.BOTTOM, 0, 0);
    }

    CaptchaGetClickListener(SetNewPasswordActivity setNewPasswordActivity) {
        this.activity = setNewPasswordActivity;
    }
}
