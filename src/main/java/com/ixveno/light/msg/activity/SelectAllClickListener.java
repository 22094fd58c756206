/*
 * Toggles the select-all view's selected state on each click, copies the new state into
 * option.isSelectedAll and then calls arrangeSelected.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {

  final NimContactSelectActivity activity;
  SelectAllClickListener(NimContactSelectActivity nimContactSelectActivity) {
    this.activity = nimContactSelectActivity;
  }

  @Override
  public void onClick(View v) {
    if (activity.selectAllView.isSelected()) {
      activity.selectAllView.setSelected(false);
    } else {
      activity.selectAllView.setSelected(true);
    }
    activity.option.isSelectedAll = activity.selectAllView.isSelected();
    activity.arrangeSelected();
  }
}
