/*
 * Keeps the intro editor's save controls and its remaining-character label in step with the text,
 * allowing 1 to 500 characters.
 */
package com.ixveno.light.group.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TeamIntroTextWatcher implements TextWatcher {
    final TeamUpdateIntroActivity activity;

    TeamIntroTextWatcher(TeamUpdateIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // The right button and the bottom layout are switched together. With 520 characters both
        // are disabled and the counter reads -20.
        if (len > 500 || len <= 0) {
            activity.rightButton.setEnabled(false);
            activity.nextLayout.setEnabled(false);
        } else {
            activity.rightButton.setEnabled(true);
            activity.nextLayout.setEnabled(true);
        }
        activity.contentNumView.setText((500 - len) + "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
