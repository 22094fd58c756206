/*
 * RxJava Consumer that forwards each emitted LiveRecordBean to a Kotlin function.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.live.bean.LiveRecordBean;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LiveRecordConsumer<T> implements Consumer<LiveRecordBean> {
   LiveRecordConsumer(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(LiveRecordBean bean) {
      Function1 callback = this.callback;
      // The null check runs before invoke, so callback only ever receives a non-null bean.
      Intrinsics.checkExpressionValueIsNotNull(bean, "it");
      callback.invoke(bean);
   }

   final Function1 callback;
}
