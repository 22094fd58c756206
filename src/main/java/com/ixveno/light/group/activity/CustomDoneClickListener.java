/*
 * Confirm-button handler for the clock options picker: it reports the current selection through
 * returnData and then dismisses the picker.
 */
package com.ixveno.light.group.activity;

import android.view.View;

class CustomDoneClickListener implements View.OnClickListener {
  final TeamClockCustomLayoutListener holder;

  CustomDoneClickListener(TeamClockCustomLayoutListener holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View it) {
    // The selection is handed back before the picker is closed.
    this.holder.activity.optionsPicker.returnData();
    this.holder.activity.optionsPicker.dismiss();
  }
}
