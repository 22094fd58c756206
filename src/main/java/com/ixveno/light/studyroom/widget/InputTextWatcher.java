/*
 * Rewrites the owning layout's counter view after each edit, as the text's current length over the
 * layout's maximum length.
 */
package com.ixveno.light.studyroom.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the layout's "n/max" counter in step with the text.
 */
class InputTextWatcher implements TextWatcher {
    final TextInputContrLayout layout;

    InputTextWatcher(TextInputContrLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a maximum of 50, typing a fifth character shows "5/50".
        layout.counterView.setText(s.length() + "/" + layout.getMaxLength());
    }
}
