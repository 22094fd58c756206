/*
 * Observer for LiveShareContentBean that hands callback only the bean's live_info part, not the
 * whole response. An error with code 0 is dropped silently, and other codes go to the base
 * handler.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.live.bean.LiveShareContentBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveShareContentCallback extends BaseObserver<LiveShareContentBean> {
   LiveShareContentCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onError(int code, String message) {
      if (code != 0) {
         super.onError(code, message);
      }

   }

   @Override
   public void onSuccess(LiveShareContentBean bean) {
      Intrinsics.checkParameterIsNotNull(bean, "t");
      // The bean is checked for null, but the result of getLive_info is passed on without a check.
      this.callback.invoke(bean.getLive_info());
   }

   final Function1 callback;
}
