/*
 * Confirm button handler for the birthday time picker: it delivers the chosen value, then closes
 * the picker.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

final class EffortOneDayConfirmClick implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The picker field may not be built yet, so each step is skipped when it is null.
        TimePickerView timePickerView = pickerLayout.activity.mBirthdayPv;
        if (timePickerView != null) {
            // returnData hands the selected time to the picker's select listener; it has to come
            // before dismiss so the choice still reaches that listener.
            timePickerView.returnData();
        }
        BasePickerView basePickerView = pickerLayout.activity.mBirthdayPv;
        if (basePickerView != null) {
            basePickerView.dismiss();
        }
    }

    EffortOneDayConfirmClick(EffortOneDayConfirmLayout effortOneDayConfirmLayout) {
        this.pickerLayout = effortOneDayConfirmLayout;
    }

    final EffortOneDayConfirmLayout pickerLayout;
}
