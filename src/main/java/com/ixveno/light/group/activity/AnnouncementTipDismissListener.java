/*
 * Closes the announcement tip popup on a debounced click. It reaches the TeamDataActivity through
 * the announcement click listener that created this listener.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class AnnouncementTipDismissListener extends NoDoubleClickListener {
  final TeamAnnouncementClickListener holder;

  AnnouncementTipDismissListener(TeamAnnouncementClickListener holder) {
    this.holder = holder;
  }

  @Override
  public void onNoDoubleClick(@Nullable View view) {
    // The popup may be null or already hidden when this fires, so dismiss runs only on a popup
    // that is showing.
    if (holder.activity.tipPopup != null && holder.activity.tipPopup.isShowing()) {
      holder.activity.tipPopup.dismiss();
    }
  }
}
