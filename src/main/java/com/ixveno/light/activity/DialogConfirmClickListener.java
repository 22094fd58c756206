/*
 * Confirm-button handler for the time picker, reached through the activity that
 * PersonalInfoCustomLayout holds. It hands the chosen value back with returnData first, then
 * dismisses the picker, so the value is read while the picker is still open.
 */
package com.ixveno.light.activity;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final PersonalInfoCustomLayout holder;

    DialogConfirmClickListener(PersonalInfoCustomLayout personalInfoCustomLayout) {
        this.holder = personalInfoCustomLayout;
    }

    @Override
    public void onClick(View view) {
        this.holder.activity.timePicker.returnData();
        this.holder.activity.timePicker.dismiss();
    }
}
