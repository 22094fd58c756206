/*
 * Only afterTextChanged does work; the before and on hooks are left empty, so the activity sees
 * each edit once, after it lands.
 */
package com.ixveno.light.group.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the batch announcement text in the activity and recomputes the confirm button.
 */
final class AnnounceContentTextWatcher implements TextWatcher {
    final TeamAnnounceSendActivity activity;

    AnnounceContentTextWatcher(TeamAnnounceSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Stored first so that checkBtnEnable, called next, judges the text just typed and not the
        // previous value.
        activity.setMContent(editable.toString());
        activity.checkBtnEnable();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
