/*
 * When a clock picker closes, turns the matching switch off if either of its two stored values is
 * still 0. A picker closed without a non-zero range therefore leaves its switch off.
 */
package com.ixveno.light.group.activity;

import com.bigkoo.pickerview.listener.OnDismissListener;

class ClockPickerDismissListener implements OnDismissListener {
    final TeamCreatorClockActivity activity;
    final boolean isStartTime;

    ClockPickerDismissListener(TeamCreatorClockActivity activity, boolean isStartTime) {
        this.activity = activity;
        this.isStartTime = isStartTime;
    }

    @Override
    public void onDismiss(Object o) {
        if (isStartTime) {
            // The sleep switch depends on nightStartHour and dayEndHour. The get-up switch in the
            // else branch depends on startHour and endHour.
            if (activity.nightStartHour == 0 || activity.dayEndHour == 0) {
                activity.sleepSw.setChecked(false);
            }
        } else {
            if (activity.startHour == 0 || activity.endHour == 0) {
                activity.gutUpSw.setChecked(false);
            }
        }
    }
}
