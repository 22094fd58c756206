/*
 * Click handler for TitleEditActivity that empties the et_title field by setting its text to the
 * empty string.
 */
package com.ixveno.light.activity;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.ViewIds;

final class TitleClearClickListener implements View.OnClickListener {
    final TitleEditActivity activity;

    TitleClearClickListener(TitleEditActivity titleEditActivity) {
        this.activity = titleEditActivity;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity._$_findCachedViewById(ViewIds.et_title)).setText("");
    }
}
