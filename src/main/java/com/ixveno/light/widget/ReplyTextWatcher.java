/*
 * Only afterTextChanged acts; it reads the popup's postButton, lightTheme and context fields
 * directly.
 */
package com.ixveno.light.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixveno.light.R;

/**
 * Enables the post button only while the input holds more than blanks, and colours it to match.
 */
final class ReplyTextWatcher implements TextWatcher {
    final ReplyPopupWindow popup;

    ReplyTextWatcher(ReplyPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim drops characters up to U+0020, so input made only of spaces or line breaks counts
        // as empty.
        boolean hasText = s.toString().trim().length() > 0;
        popup.postButton.setEnabled(hasText);
        // Empty input gets a grey chosen by theme: color_grey_999999 when lightTheme is set,
        // gray_text2 otherwise.
        int color = hasText ? R.color.c_5094FA : (popup.lightTheme ? R.color.color_grey_999999 : R.color.gray_text2);
        popup.postButton.setTextColor(popup.context.getResources().getColor(color));
    }
}
