/*
 * Runs the contact filter after each edit of the search box, passing its whole text.
 */
package com.ixveno.light.share.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the contact list by what is typed in the search box.
 */
class SearchTextWatcher implements TextWatcher {
    final ForwardingActivity activity;

    SearchTextWatcher(ForwardingActivity activity) {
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
        // The filter gets the full current text, including an empty string once the box is
        // cleared.
        activity.filterContacts(s.toString());
    }
}
