/*
 * Wraps the kick-member request observer around a ResultCallback and passes the response bean
 * straight through on success.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class KickMemberRequestCallback extends BaseObserver<BaseBean> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  KickMemberRequestCallback(LiveRoomModelImpl model, ResultCallback callback) {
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
    // On error the callback first receives onComplete through this class's override, then onError
    // with the same throwable.
    onComplete();
    callback.onError(throwable);
  }
  
  @Override
  public void onSuccess(BaseBean bean) {
    callback.onSuccess(bean);
  }
}
