/*
 * Click handler that switches the record activity between mode 0 and mode 1.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class RecordModeToggleClick implements View.OnClickListener {
    final RecordActivity activity;

    RecordModeToggleClick(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public final void onClick(View view) {
        Integer num = this.activity.currentMode;
        // From 0 it calls applyMode(false), and from any other value, null included, it calls
        // applyMode(true). currentMode changes only when applyMode returns true, while
        // updateModeViews runs either way.
        if (num != null && num.intValue() == 0) {
            if (this.activity.applyMode(false)) {
                this.activity.currentMode = 1;
            }
        } else if (this.activity.applyMode(true)) {
            this.activity.currentMode = 0;
        }
        this.activity.updateModeViews();
    }
}
