/*
 * Watches the new-folder name field and enables the popup's confirm text only when the text is
 * non-empty and contains none of the listed characters. The check runs on every change, in
 * onTextChanged; the other two callbacks do nothing.
 */
package com.ixveno.light.pan.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class InvalidCharWatcher implements TextWatcher {

    final NewDirPopup popup;

    InvalidCharWatcher(NewDirPopup newDirPopup) {
        this.popup = newDirPopup;
    }

    @Override
    public void afterTextChanged(Editable s) {}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            // The pattern is one character class, so a single listed character anywhere is enough
            // to match. For example, "a/b" contains '/', so find() succeeds and confirm is
            // disabled, while "abc" finds nothing and enables it. The pattern is compiled again on
            // each keystroke.
            String regEx = "[`~!^*|{}':;',\\\\" +
                    "\\\\[\\\\\\\\].<>/?~！*（）—" +
                    "—+|‘；：”“’。，、？]";
            //特殊字符  ！*（）——+|‘；：”“’。，、？
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(s);
            if (m.find()) {
                popup.confirmRightText.setEnabled(false);
            } else {
                popup.confirmRightText.setEnabled(true);
            }
        } else {
            // Empty text, including text deleted down to nothing, also disables confirm.
            popup.confirmRightText.setEnabled(false);
        }
    }
}
