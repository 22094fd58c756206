/*
 * Text watcher for the password field in ReplaceBindPhone1Activity. After each change it validates
 * the trimmed text and toggles both the error tip and whether the captcha view is enabled. While
 * the user types, it also removes spaces from the field.
 */
package com.ixveno.light.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.RegexUtils;
import com.ixveno.lightlibrary.widget.PasswordInputWatcher;

class ReplaceBindPhonePasswordWatcher extends PasswordInputWatcher {
    final ReplaceBindPhone1Activity activity;

    ReplaceBindPhonePasswordWatcher(ReplaceBindPhone1Activity replaceBindPhone1Activity, EditText editText) {
        super(editText);
        this.activity = replaceBindPhone1Activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        String trim = editable.toString().trim();
        // Text that fails the [\w]* pattern or is longer than 16 characters shows the length error
        // and disables the captcha view. For example, 17 letters fails here, and nothing further
        // runs for that change.
        if (!RegexUtils.isMatch(trim, "[\\w]*") || trim.length() > 16) {
            this.activity.errorTipView.setVisibility(View.VISIBLE);
            this.activity.errorTipView.setText(R.string.err_password_len_invalid);
            this.activity.captchaView.setEnabled(false);
            return;
        } else {
            // Text that passes the check hides the tip before the length test below.
            this.activity.errorTipView.setVisibility(View.INVISIBLE);
        }
        // Valid text of 6 to 16 characters enables the captcha view. For example, "abc123" (6
        // characters) enables it, while "abc12" (5 characters) falls through and disables it.
        if (editable.toString().trim().length() >= 6) {
            this.activity.captchaView.setEnabled(true);
            this.activity.errorTipView.setVisibility(View.INVISIBLE);
            return;
        }
        this.activity.captchaView.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        super.beforeTextChanged(charSequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
        // Strip spaces out of the typed password
        if (charSequence.toString().contains(" ")) {
            // Splitting on spaces and joining the pieces drops every space, so "ab c" becomes
            // "abc".
            String[] split = charSequence.toString().split(" ");
            String str = "";
            for (int i = 0; i < split.length; i++) {
                str = str + split[i];
            }
            // setText fires this watcher again. The new text has no spaces, so the second pass
            // does not enter this block.
            this.activity.passwordEdit.setText(str);
            // The cursor is placed at the change's start offset. For example, typing a space after
            // "ab" gives start 2, which leaves the cursor right after "ab".
            this.activity.passwordEdit.setSelection(start);
        }
    }
}
