/*
 * Passes each successful BaseBean response to the stored Kotlin function, and leaves errors to
 * BaseObserver's default handling.
 */
package com.ixveno.light.live.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditPayLiveInvokeCallback extends BaseObserver<BaseBean> {
   EditPayLiveInvokeCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(BaseBean bean) {
      // Throws on a null response before callback runs.
      Intrinsics.checkParameterIsNotNull(bean, "t");
      this.callback.invoke(bean);
   }

   final Function1 callback;
}
