/*
 * Re-checks the post-vlog button state through checkBtn on every text change. The before and after
 * callbacks are left empty, so the check runs once per edit.
 */
package com.ixveno.light.vlog.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class PostVlogTextWatcher implements TextWatcher {
    final PostVlogActivity activity;

    PostVlogTextWatcher(PostVlogActivity postVlogActivity) {
        this.activity = postVlogActivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.activity.checkBtn();
    }
}
