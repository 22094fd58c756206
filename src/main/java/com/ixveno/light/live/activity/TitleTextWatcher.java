package com.ixveno.light.live.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the live's title (trimmed) in step with the title field and rechecks the start button.
 */
final class TitleTextWatcher implements TextWatcher {
    private final LiveCreateActivity activity;

    TitleTextWatcher(LiveCreateActivity activity) {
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
        activity.setTitle(s.toString().trim());
        activity.checkCreateEnable();
    }
}
