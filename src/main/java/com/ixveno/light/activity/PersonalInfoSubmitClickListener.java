/*
 * Submit handler for the options picker: returnData runs before dismiss, so the chosen options are
 * delivered while the picker is still showing.
 */
package com.ixveno.light.activity;

import android.view.View;

class PersonalInfoSubmitClickListener implements View.OnClickListener {
    final PersonalInfoPickerLayout parent;

    PersonalInfoSubmitClickListener(PersonalInfoPickerLayout parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.optionsPicker.returnData();
        parent.activity.optionsPicker.dismiss();
    }
}
