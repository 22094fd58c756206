/*
 * Wraps the user-info query and forwards the info to the callback on success.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.lightlibrary.http.BaseObserver;

class QueryUserInfoCallback extends BaseObserver<RoomUserInfo> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  QueryUserInfoCallback(LiveRoomModelImpl model, ResultCallback callback) {
    this.model = model;
    this.callback = callback;
  }

  @Override
  public void onError(int code, String message) {
    super.onError(code, message);
    // Only the code-and-message error is overridden. The callback's onError receives null, so the
    // code and message are not passed on and handlers must accept a null throwable.
    callback.onError(null);
  }
  
  @Override
  public void onSuccess(RoomUserInfo info) {
    callback.onSuccess(info);
  }
}
