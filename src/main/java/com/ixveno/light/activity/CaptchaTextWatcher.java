package com.ixveno.light.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the confirm button of the last phone-change step while a captcha is entered.
 */
final class CaptchaTextWatcher implements TextWatcher {
    final ReplaceBindPhone3Activity activity;

    CaptchaTextWatcher(ReplaceBindPhone3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.confirmView.setEnabled(s.toString().trim().length() > 0);
    }
}
