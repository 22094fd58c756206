/*
 * Load-more listener for the study room list that requests the room list with refresh set to
 * false, unless the activity reports the end.
 */
package com.ixveno.light.studyroom.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class StudyRoomLoadMoreListener implements OnLoadMoreListener {
  final StudyRoomListActivity activity;

  StudyRoomLoadMoreListener(StudyRoomListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoadMore() {
    if (!activity.isEnd()) {
      activity.getModel().getRoomList(false);
    }
  }
}
