/*
 * Click handler that forwards to the record activity's onRecordStartClick.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class RecordStartClick implements View.OnClickListener {
    final RecordActivity activity;

    RecordStartClick(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onRecordStartClick();
    }
}
