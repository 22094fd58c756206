/*
 * Text watcher on the login/register phone field. It checks the first digit and enables
 * sendCodeView only when the length fits the selected area code. It re-reads the area code label
 * on every edit, so a change of country takes effect on the next keystroke.
 */
package com.ixveno.light.activity.loginregister;

import android.text.Editable;
import android.text.TextWatcher;

class LoginRegisterPhoneWatcher implements TextWatcher {
    final LoginRegisterActivity activity;

    LoginRegisterPhoneWatcher(LoginRegisterActivity activity) {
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
        String textPhone = s.toString();
        // Length uses the trimmed text, while the first-digit check uses the untrimmed string.
        int textLength = s.toString().trim().length();
        String codeStr = activity.areaCodeView.getText().toString().trim();
        // Only +86 gets the strict rules; the label must contain "+" for index 1 to exist.
        String[] codeList = codeStr.split("\\+");
        // 86のみ判定
        if (codeList[1].equals("86")) {
            // 先頭判定、首位必須為1
            if (textLength > 0) {
                String first = textPhone.substring(0, 1);
                // For +86, any first character other than "1" clears the field: "2" is wiped, "13"
                // stays.
                if (!first.equals("1") || first.equals("0")) {
                    s.clear();
                    // Resetting the local length keeps the button disabled; clear() also calls
                    // this watcher again with empty text.
                    textLength = 0;
                }
            }

            // 11位手机号码
            if (textLength == 11) {
                // +86 needs exactly 11 characters; 10 or 12 leaves sendCodeView disabled.
                activity.sendCodeView.setEnabled(true);
            } else {
                activity.sendCodeView.setEnabled(false);
            }
        } else {
            // 首位不能為0
            if (textLength == 1 && textPhone.equals("0")) {
                // Other codes reject only a lone leading "0". textLength is still 1 here, so the
                // branch below disables the button.
                s.clear();
            }

            // 判定btn
            if (textLength > 1 && textLength <= 11) {
                // For other codes, lengths 2 through 11 enable the button: "12" enables it, "5"
                // does not.
                activity.sendCodeView.setEnabled(true);
            } else {
                activity.sendCodeView.setEnabled(false);
            }
        }
    }
}
