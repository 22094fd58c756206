/*
 * Wraps the background-music request observer around a ResultCallback and forwards the music type
 * list unchanged.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.MusicTypeListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class MusicListCallback extends BaseObserver<MusicTypeListBean> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  MusicListCallback(LiveRoomModelImpl model, ResultCallback callback) {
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
    // This calls this class's onComplete before onError, so on failure the callback always sees
    // onComplete first.
    onComplete();
    callback.onError(throwable);
  }
  
  @Override
  public void onSuccess(MusicTypeListBean bean) {
    callback.onSuccess(bean);
  }
}
