/*
 * Wraps the mic-list request so the caller's callback sees only non-empty user lists, along with
 * completion and errors.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class McListCallback extends BaseObserver<RoomUserBean> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  McListCallback(LiveRoomModelImpl model, ResultCallback callback) {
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
    // The stack trace is printed before the callback's onComplete and then its onError run.
    throwable.printStackTrace();
    onComplete();
    callback.onError(throwable);
  }
  
  @Override
  public void onSuccess(RoomUserBean bean) {
    // A null or empty user list produces no onSuccess call, so the caller gets no result for that
    // response.
    if (bean.getUserList() != null && bean.getUserList().size() > 0)
      callback.onSuccess(bean); 
  }
}
