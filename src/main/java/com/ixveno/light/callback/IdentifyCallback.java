/*
 * Observer for IdentifyBean responses that passes the bean's IdentifyBO info to the stored Kotlin
 * callback, so the callback never receives null. Errors use BaseObserver's default handling.
 */
package com.ixveno.light.callback;

import com.ixveno.light.identify.bean.IdentifyBO;
import com.ixveno.light.identify.bean.IdentifyBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IdentifyCallback extends BaseObserver<IdentifyBean> {
   final Function1 callback;

   @Override
   public void onSuccess(IdentifyBean bean) {
      // A null bean throws here, naming the parameter "t", so the callback is never reached.
      Intrinsics.checkParameterIsNotNull(bean, "t");
      Function1 callback = this.callback;
      IdentifyBO info = bean.getInfo();
      // fall back to an all-defaults record when the response carries no info
      if (info == null) {
         info = new IdentifyBO();
      }

      callback.invoke(info);
   }

   IdentifyCallback(Function1 callback) {
      this.callback = callback;
   }
}
