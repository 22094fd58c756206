/*
 * Chooses what the action button in TeamDataActivity does, from the team type, status and
 * isDismiss flag.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamDataActionClickListener extends NoDoubleClickListener {
  final TeamDataActivity activity;

  TeamDataActionClickListener(TeamDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoDoubleClick(@Nullable View view) {
    // For team type 3, status end asks for confirmation, isDismiss true shows the cannot-dissolve
    // tip, and otherwise the group menu opens. Any other type always asks for confirmation.
    if (activity.teamType == 3) {
      if ("end".equals(activity.teamStatus)) {
        activity.showConfirmDialog();
      } else {
        if (activity.isDismiss) {
          activity.showCannotDissolveTip();
        } else {
          activity.showGroupMenu();
        }
      }
    } else {
      activity.showConfirmDialog();
    }
  }
}
