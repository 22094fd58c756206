/*
 * Keeps the organization edit screen's save button and length counter in step with the text after
 * every edit; only afterTextChanged does any work.
 */
package com.ixveno.light.activity;

import android.text.Editable;
import android.text.TextWatcher;

class OrgNameTextWatcher implements TextWatcher {

    final ModifyOrgActivity activity;

    OrgNameTextWatcher(ModifyOrgActivity activity) {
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
        String input = activity.orgEditText.getText().toString().trim();
        // Save is enabled only when the trimmed text differs from the stored org, so typing the
        // original value back disables it again, and added surrounding spaces never count as a
        // change.
        if (input.equals(activity.org)) {
            activity.rightTextView.setEnabled(false);
        } else {
            activity.rightTextView.setEnabled(true);
        }

        // The counter shows the trimmed length over 200, so "  abc " gives 3/200.
        activity.countTipView.setText(input.length() + "/200");
    }
}
