/*
 * Wraps the share request and forwards the share bean to the callback on success.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ShareLiveCallback extends BaseObserver<ShareLiveRoomBean> {
  final LiveRoomModelImpl model;
  final ResultCallback callback;

  ShareLiveCallback(LiveRoomModelImpl model, ResultCallback callback) {
    this.model = model;
    this.callback = callback;
  }

  @Override
  public void onError(int code, String message) {
    super.onError(code, message);
    // The callback's onError receives null, so the code and message stay with the base observer
    // and handlers must accept a null throwable.
    callback.onError(null);
  }
  
  @Override
  public void onSuccess(ShareLiveRoomBean bean) {
    callback.onSuccess(bean);
  }
}
