/*
 * Swipe-to-refresh listener for the study room list that asks the activity's model for the room
 * list with refresh set to true.
 */
package com.ixveno.light.studyroom.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class StudyRoomListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final StudyRoomListActivity activity;

  StudyRoomListRefreshListener(StudyRoomListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    activity.getModel().getRoomList(true);
  }
}
