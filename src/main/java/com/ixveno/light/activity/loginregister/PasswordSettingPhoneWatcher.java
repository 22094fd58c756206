/*
 * Checks the phone number as it is typed on the password-setting screen and enables the captcha
 * button only for an acceptable length. The country code is taken from the code view's text after
 * the plus sign. For 86, the number must start with 1 and be exactly 11 characters long. For any
 * other code, 2 to 11 characters are accepted and a lone leading 0 is cleared.
 */
package com.ixveno.light.activity.loginregister;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordSettingPhoneWatcher implements TextWatcher {
    final PasswordSettingActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        String phone = s.toString();
        int currentLength = s.toString().trim().length();
        // The code view's text must contain a plus sign before the digits, or index 1 of the split
        // is out of range.
        if (activity.phoneText.getText().toString().trim().split("\\+")[1].equals("86")) {
            // 国内号码须以1开头且为11位
            if (currentLength > 0) {
                String first = phone.substring(0, 1);
                // Any first character other than 1 clears the whole field. For example, typing 2
                // into an empty field empties it, and the length is reset so the button is
                // disabled.
                if (!first.equals("1") || first.equals("0")) {
                    s.clear();
                    currentLength = 0;
                }
            }

            if (currentLength == 11) {
                activity.captchaButton.setEnabled(true);
            } else {
                activity.captchaButton.setEnabled(false);
            }
        } else {
            if (currentLength == 1 && phone.equals("0")) {
                s.clear();
            }

            if (2 <= currentLength ? (11 >= currentLength) : false) {
                activity.captchaButton.setEnabled(true);
            } else {
                activity.captchaButton.setEnabled(false);
            }
        }

        activity.checkInputs(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    PasswordSettingPhoneWatcher(PasswordSettingActivity activity) {
        this.activity = activity;
    }
}
