/*
 * Runs when the picker returns data. It turns the chosen wheel strings back into ints and stores
 * them as the last confirmed pair, so the next show selects them again. It then passes seat and
 * hour to the caller's listener.
 */
package com.ixveno.light.widget.picker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import kotlin.jvm.internal.Intrinsics;

final class PickerOptionsListener implements OnOptionsSelectListener {

    final PackageSelectedPicker picker;

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {

        // options1 indexes seats and options2 indexes hours, e.g. positions 1 and 0 with seats 4,
        // 8, 12 and hours 2, 3 give seat 8 and hour 2.
        Object value = picker.seats.get(options1);
        Intrinsics.checkExpressionValueIsNotNull(value, "mSeats[options1]");
        picker.selectedSeat = Integer.parseInt((String)value);
        value = picker.hours.get(options2);
        Intrinsics.checkExpressionValueIsNotNull(value, "mHours[options2]");
        picker.selectedHour = Integer.parseInt((String)value);
        picker.getListener().onPackageSelected(picker.selectedSeat, picker.selectedHour);
    }

    PickerOptionsListener(PackageSelectedPicker picker) {
        this.picker = picker;
    }
}
