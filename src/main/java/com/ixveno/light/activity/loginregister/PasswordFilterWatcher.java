/*
 * Text watcher for the password field. As text is typed, it strips any characters that
 * ScreenUtils.stringFilter rejects. After each change it re-runs the activity's input check.
 */
package com.ixveno.light.activity.loginregister;

import android.text.Editable;
import android.widget.EditText;

import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.PasswordInputWatcher;

class PasswordFilterWatcher extends PasswordInputWatcher {
    final PasswordSettingActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        CharSequence content = activity.passwordInput.getText().toString();
        CharSequence pwd = ScreenUtils.stringFilter(content.toString());
        int p = activity.passwordInput.getSelectionStart();
        if (!content.equals(pwd)) {
            activity.passwordInput.setText(pwd);
            // Moves the caret one step left to cover the removed character. For example, typing a
            // rejected character at caret 5 leaves it at 4. The bound check keeps setSelection
            // inside the shorter text.
            if (p > 0 && p <= pwd.length()) {
                activity.passwordInput.setSelection(p - 1);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        activity.checkInputs(false);
    }

    PasswordFilterWatcher(PasswordSettingActivity activity, EditText fromView) {
        super(fromView);
        this.activity = activity;
    }
}
