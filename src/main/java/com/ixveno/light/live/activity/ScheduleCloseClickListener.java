/*
 * Closes the schedule screen on any click, with no check of which view was tapped.
 */
package com.ixveno.light.live.activity;

import android.view.View;

final class ScheduleCloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    ScheduleCloseClickListener(final LiveScheduleActivity activity) {
        this.activity = activity;
    }

    final LiveScheduleActivity activity;
}
