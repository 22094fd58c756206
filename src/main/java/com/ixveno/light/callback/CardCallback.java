/*
 * Observer for CardBean responses that passes only the bean's data field to the stored Kotlin
 * callback. Errors use BaseObserver's default handling.
 */
package com.ixveno.light.callback;

import com.ixveno.light.identify.bean.CardBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardCallback extends BaseObserver<CardBean> {
   final Function1 callback;

   @Override
   public void onSuccess(CardBean bean) {
      // A null bean throws here, naming the parameter "t", before getData is called.
      Intrinsics.checkParameterIsNotNull(bean, "t");
      this.callback.invoke(bean.getData());
   }

   CardCallback(Function1 callback) {
      this.callback = callback;
   }
}
