/*
 * Wraps the room info request around a ResultCallback and forwards the room info bean unchanged on
 * success.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.RoomInfoRespBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RoomInfoCallback extends BaseObserver<RoomInfoRespBean> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  RoomInfoCallback(LiveRoomModelImpl model, ResultCallback callback) {
    this.model = model;
    this.callback = callback;
  }

  @Override
  public void onComplete() {
    super.onComplete();
    callback.onComplete();
  }
  
  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    // On failure the callback gets onComplete through this override, then onError with the same
    // throwable.
    onComplete();
    callback.onError(throwable);
  }
  
  @Override
  public void onSuccess(RoomInfoRespBean bean) {
    callback.onSuccess(bean);
  }
}
