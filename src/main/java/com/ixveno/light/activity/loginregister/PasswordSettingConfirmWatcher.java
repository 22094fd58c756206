/*
 * Watches the confirm-password field. During each change it filters the text with
 * ScreenUtils.stringFilter and writes it back if the result differs. After each change it asks
 * PasswordSettingActivity to recheck its inputs.
 */
package com.ixveno.light.activity.loginregister;

import android.text.Editable;
import android.widget.EditText;

import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.PasswordInputWatcher;

class PasswordSettingConfirmWatcher extends PasswordInputWatcher {
     final PasswordSettingActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        activity.checkInputs(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String editable = activity.confirmInput.getText().toString();
        String str = ScreenUtils.stringFilter(editable.toString());
        int selectEnd =  activity.confirmInput.getSelectionStart();
        // Writing the text back fires this watcher again. The cursor moves one place left of its
        // pre-filter position, for example from 5 to 4, but only when that position is above zero
        // and within the filtered length.
        if (!editable.equals(str)) {
            activity.confirmInput.setText(str);
            if (selectEnd > 0 && selectEnd <= str.length()) {
                 activity.confirmInput.setSelection(selectEnd - 1);
            }
        }
    }

    PasswordSettingConfirmWatcher(PasswordSettingActivity ACTIVITY, EditText editText) {
        super(editText);
        activity = ACTIVITY;
    }
}
