/*
 * Observer for PayLiveStartTimeRule responses that passes each non-null success to the stored
 * Kotlin function, and leaves errors to BaseObserver's default handling.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.live.bean.PayLiveStartTimeRule;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PayLiveStartTimeRuleCallback extends BaseObserver<PayLiveStartTimeRule> {
   PayLiveStartTimeRuleCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(PayLiveStartTimeRule rule) {
      // Throws on a null rule before callback runs.
      Intrinsics.checkParameterIsNotNull(rule, "t");
      this.callback.invoke(rule);
   }

   final Function1 callback;
}
