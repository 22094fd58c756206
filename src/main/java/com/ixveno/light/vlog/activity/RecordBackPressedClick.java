/*
 * Click handler that runs the record activity's back handling, just as a back press would.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class RecordBackPressedClick implements View.OnClickListener {
    final RecordActivity activity;

    RecordBackPressedClick(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
