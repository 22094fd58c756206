/*
 * Handles a room info refresh by copying the member range and status into the activity, then
 * requesting the mic list with the same refresh flag.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.RoomInfoRespBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * Only onSuccess is overridden, so a failed request leaves both fields as they were and requests
 * no mic list.
 */
class RoomInfoRefreshCallback extends BaseObserver<RoomInfoRespBean> {
  final LiveRoomActivity activity;
  final boolean refresh;

  RoomInfoRefreshCallback(LiveRoomActivity activity, boolean refresh) {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void onSuccess(RoomInfoRespBean bean) {
    // Both fields are set before requestMcList, which reads the new values.
    activity.maxMicCount = bean.getRoomMemberRange();
    activity.micState = bean.getStatus();
    activity.requestMcList(refresh);
  }
}
