/*
 * Observer for OnlinePayLiveBean that passes a non-null success to callback. Its coded-error
 * override has an empty body, so those errors get no base handling and no notice.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.live.bean.OnlinePayLiveBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnlinePayLiveCallback extends BaseObserver<OnlinePayLiveBean> {
   OnlinePayLiveCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onError(int code, String message) {
   }

   @Override
   public void onSuccess(OnlinePayLiveBean bean) {
      Intrinsics.checkParameterIsNotNull(bean, "t");
      this.callback.invoke(bean);
   }

   final Function1 callback;
}
