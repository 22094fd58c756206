/*
 * RxJava Consumer for errors that forwards each Throwable to a Kotlin function, after checking
 * that it is not null.
 */
package com.ixveno.light.live.api;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ThrowableConsumer<T> implements Consumer<Throwable> {
   ThrowableConsumer(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Throwable e) {
      Function1 callback = this.callback;
      // Throws if the Throwable is null, so callback only receives a real error.
      Intrinsics.checkExpressionValueIsNotNull(e, "it");
      callback.invoke(e);
   }

   final Function1 callback;
}
