/*
 * Passes a BaseObserver request on to an IntercomActivity.UploadCallback. Each onNext runs the
 * base handling and then callback.onSuccess. Each onError runs the base handling and then
 * callback.onError.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class IntercomRequestObserver extends BaseObserver<BaseBean> {
   final IntercomActivity activity;
   final IntercomActivity.UploadCallback callback;

   IntercomRequestObserver(IntercomActivity activity, IntercomActivity.UploadCallback callback) {
      this.activity = activity;
      this.callback = callback;
   }

   /**
    * Success is reported from onNext, not from here.
    */
   @Override
   public void onSuccess(BaseBean bean) {
   }

   @Override
   public void onNext(BaseBean bean) {
      super.onNext(bean);
      this.callback.onSuccess();
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      this.callback.onError();
   }
}
