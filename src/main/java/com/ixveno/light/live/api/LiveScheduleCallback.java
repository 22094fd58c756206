/*
 * Observer for LiveScheduleBean that sends a non-null success to callback and runs onComplete only
 * when the request fails with a Throwable.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.live.bean.LiveScheduleBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveScheduleCallback extends BaseObserver<LiveScheduleBean> {
   LiveScheduleCallback(Function1 callback, Function0 onComplete) {
      this.callback = callback;
      this.onComplete = onComplete;
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      // The base error handling runs first, then onComplete; a successful response never calls
      // onComplete.
      super.onError(e);
      this.onComplete.invoke();
   }

   @Override
   public void onSuccess(LiveScheduleBean bean) {
      Intrinsics.checkParameterIsNotNull(bean, "t");
      this.callback.invoke(bean);
   }

   final Function1 callback;
   final Function0 onComplete;
}
