/*
 * Enforces a 500-character limit on the intro in TeamCreateIntroActivity. After each edit it
 * enables the done and next controls only for 1 to 500 characters, and it shows how many
 * characters are left.
 */
package com.ixveno.light.group.activity;

import android.text.Editable;
import android.text.TextWatcher;

class IntroLengthWatcher implements TextWatcher {
    final TeamCreateIntroActivity activity;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    IntroLengthWatcher(TeamCreateIntroActivity teamCreateIntroActivity) {
        this.activity = teamCreateIntroActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        int contentLength = editable.length();
        if (contentLength > 500 || contentLength <= 0) {
            this.activity.doneTv.setEnabled(false);
            this.activity.nextLl.setEnabled(false);
        } else {
            this.activity.doneTv.setEnabled(true);
            this.activity.nextLl.setEnabled(true);
        }
        // The remaining count can go negative: 0 characters shows 500 with the controls off, 500
        // shows 0 with them on, and 501 shows -1 with them off.
        this.activity.contentCountTv.setText(String.valueOf(500 - contentLength));
    }
}
