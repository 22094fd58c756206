/*
 * Adapts the agree-online HTTP observer to a ResultCallback. Success passes the bean straight
 * through, and completion and errors reach the callback after the base observer has handled them.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class AgreeOnlineCallback extends BaseObserver<BaseBean> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  AgreeOnlineCallback(LiveRoomModelImpl model, ResultCallback callback) {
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
    // This runs this class's onComplete first, so on failure the callback sees onComplete before
    // onError.
    onComplete();
    callback.onError(throwable);
  }
  
  @Override
  public void onSuccess(BaseBean bean) {
    callback.onSuccess(bean);
  }
}
