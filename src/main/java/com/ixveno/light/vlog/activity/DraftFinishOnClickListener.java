/*
 * Click listener that finishes DraftActivity, whichever view was clicked.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class DraftFinishOnClickListener implements View.OnClickListener {
    final DraftActivity activity;

    DraftFinishOnClickListener(DraftActivity draftActivity) {
        this.activity = draftActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
