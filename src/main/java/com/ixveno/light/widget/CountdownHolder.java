package com.ixveno.light.widget;

import android.widget.TextView;

import com.ixveno.lightlibrary.base.BaseActivity;

/**
 * What SendCodeCallback needs once the code is sent: the screen, the button that counts down and
 * the popup to close.
 */
final class CountdownHolder {
    final BaseActivity activity;
    final TextView countdownText;
    final VerificationCodePopup popup;

    CountdownHolder(BaseActivity activity, TextView countdownText, VerificationCodePopup popup) {
        this.activity = activity;
        this.countdownText = countdownText;
        this.popup = popup;
    }
}
