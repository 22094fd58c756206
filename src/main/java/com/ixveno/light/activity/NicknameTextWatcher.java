package com.ixveno.light.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the confirm button of the name screen while the trimmed name is not empty.
 */
final class NicknameTextWatcher implements TextWatcher {
    final ModifyNicknameActivity activity;

    NicknameTextWatcher(ModifyNicknameActivity activity) {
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
        activity.rightTextView.setEnabled(s.toString().trim().length() > 0);
    }
}
