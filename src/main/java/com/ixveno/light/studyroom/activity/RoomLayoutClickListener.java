/*
 * Reacts to a tap on the room layout by finding which RTC surface view sits first in the
 * activity's video panel and posting that view's key on the event bus.
 */
package com.ixveno.light.studyroom.activity;

import android.util.SparseArray;

import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.studyroom.widget.RoomLayout;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

class RoomLayoutClickListener implements RoomLayout.RoomLayoutClickListener {
  final LiveRoomActivity activity;

  RoomLayoutClickListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRoomLayoutClick() {
    SparseArray sparseArray = AliRtcManager.getInstance().getmSurfaceViews();
    // Find the user whose surface view is shown in the panel and post its key
    for (int i = 0; i < sparseArray.size(); i++) {
      int key = sparseArray.keyAt(i);
      // The comparison is by reference. The first match posts event 130006 and stops the loop, and
      // if no view matches, nothing is posted.
      if (activity.videoPanel.getChildAt(0) == sparseArray.get(key)) {
        EventBusHelper.post(new EventMessage<>(130006, Integer.valueOf(key)));
        break;
      } 
    } 
  }
}
