/*
 * Wraps the kick-from-mic request observer around a ResultCallback, forwarding success, completion
 * and errors.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class KickMicMemberCallback extends BaseObserver<BaseBean> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  KickMicMemberCallback(LiveRoomModelImpl model, ResultCallback callback) {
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
    // This onError does not call onComplete, so on failure the callback gets onError with no
    // onComplete from this class before it.
    callback.onError(throwable);
  }
  
  @Override
  public void onSuccess(BaseBean bean) {
    callback.onSuccess(bean);
  }
}
