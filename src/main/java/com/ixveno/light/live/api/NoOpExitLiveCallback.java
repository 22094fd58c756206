/*
 * Observer for BaseBean results whose success and coded-error overrides both have empty bodies, so
 * those results have no effect.
 */
package com.ixveno.light.live.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class NoOpExitLiveCallback extends BaseObserver<BaseBean> {
   NoOpExitLiveCallback(PayLiveModel model) {
      this.model = model;
   }

   @Override
   public void onError(int code, String message) {
   }

   @Override
   public void onSuccess(BaseBean bean) {
   }

   final PayLiveModel model;
}
