/*
 * Wheel listener that swaps the minute wheel's choices when an hour is picked, and records in the
 * dialog whether today's current hour is selected.
 */
package com.ixveno.light.widget;

import com.contrarywind.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import kotlin.jvm.internal.Intrinsics;

final class HourSelectListener implements OnItemSelectedListener {
    final TimeSelectDialog dialog;

    @Override
    public final void onItemSelected(int it) {
        // The today minute list is used only when the dialog shows today and the picked item
        // equals currentHours; any other hour gets the full minute list.
        if (Intrinsics.areEqual(dialog.wvHours.getAdapter().getItem(it), dialog.currentHours) && dialog.isToday) {
            dialog.isCurrentHours = true;
            dialog.wvMinute.setAdapter(new ArrayWheelAdapter<>(dialog.mTodayMinuteList));
        } else {
            dialog.isCurrentHours = false;
            dialog.wvMinute.setAdapter(new ArrayWheelAdapter<>(dialog.mMinuteList));
        }
    }

    HourSelectListener(TimeSelectDialog dialog) {
        this.dialog = dialog;
    }
}
