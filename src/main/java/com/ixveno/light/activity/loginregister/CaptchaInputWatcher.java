/*
 * Forwards each edit of the captcha field to PasswordSettingActivity.checkInputs, passing false;
 * the two earlier hooks do nothing.
 */
package com.ixveno.light.activity.loginregister;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Captcha field watcher: every change re-checks the form.
 */
class CaptchaInputWatcher implements TextWatcher {
    final PasswordSettingActivity activity;

    CaptchaInputWatcher(PasswordSettingActivity activity) {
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
        // This is called after the text has changed, so checkInputs sees the field's new content.
        activity.checkInputs(false);
    }
}
