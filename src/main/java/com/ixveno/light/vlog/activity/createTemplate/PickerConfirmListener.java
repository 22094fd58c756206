/*
 * Click handler for the confirm button of the one-day options picker owned by the binder's
 * activity; each step is skipped while that picker is null.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

final class PickerConfirmListener implements View.OnClickListener
{
    final EffortOneDayLayoutBinder pickerHolder;
    
    PickerConfirmListener(final EffortOneDayLayoutBinder pickerHolder) {
        this.pickerHolder = pickerHolder;
    }
    
    @Override
    public final void onClick(final View view) {
        final OptionsPickerView mOneDayPicker = this.pickerHolder.activity.mOneDayPicker;
        if (mOneDayPicker != null) {
            // returnData hands the wheels' current selection to the picker's select listener, so
            // it must run before dismiss closes the picker.
            mOneDayPicker.returnData();
        }
        final BasePickerView mOneDayPicker2 = this.pickerHolder.activity.mOneDayPicker;
        if (mOneDayPicker2 != null) {
            mOneDayPicker2.dismiss();
        }
    }
}
