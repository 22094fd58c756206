/*
 * Click handler that calls the record activity's finishRecord directly, without setting the
 * canceled flag.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class RecordFinishClick implements View.OnClickListener {
    final RecordActivity activity;

    RecordFinishClick(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishRecord();
    }
}
