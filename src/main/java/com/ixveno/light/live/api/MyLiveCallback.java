/*
 * Observer for MyLiveBean that passes a non-null success to callback. On a coded error it runs the
 * base handling and then onComplete, if one was supplied; a success does not run onComplete.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyLiveCallback extends BaseObserver<MyLiveBean> {
   MyLiveCallback(Function1 callback, Function0 onComplete) {
      this.callback = callback;
      this.onComplete = onComplete;
   }

   @Override
   public void onError(int code, String message) {
      super.onError(code, message);
      Function0 onComplete = this.onComplete;
      // onComplete may be null and is checked here, unlike callback, which is invoked without a
      // check.
      if (onComplete != null) {
         onComplete.invoke();
      }
   }

   @Override
   public void onSuccess(MyLiveBean bean) {
      Intrinsics.checkParameterIsNotNull(bean, "t");
      this.callback.invoke(bean);
   }

   final Function1 callback;
   final Function0 onComplete;
}
