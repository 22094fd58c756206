/*
 * Wraps the report-room request around a ResultCallback and forwards the response bean on success.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReportRoomCallback extends BaseObserver<BaseBean> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  ReportRoomCallback(LiveRoomModelImpl model, ResultCallback callback) {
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
    // The stack trace is printed, then the callback gets onComplete through this override and
    // finally onError.
    throwable.printStackTrace();
    onComplete();
    callback.onError(throwable);
  }
  
  @Override
  public void onSuccess(BaseBean bean) {
    callback.onSuccess(bean);
  }
}
