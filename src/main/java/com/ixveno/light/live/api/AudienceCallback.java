/*
 * Adapts a BaseObserver of AudienceBean to a Kotlin function. A successful response goes to
 * callback, an error with code 0 is dropped silently, and every other code goes to the base
 * handler.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.live.bean.AudienceBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceCallback extends BaseObserver<AudienceBean> {
   AudienceCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onError(int code, String message) {
      if (code != 0) {
         super.onError(code, message);
      }

   }

   @Override
   public void onSuccess(AudienceBean bean) {
      Intrinsics.checkParameterIsNotNull(bean, "t");
      this.callback.invoke(bean);
   }

   final Function1 callback;
}
