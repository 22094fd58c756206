/*
 * Kotlin four-argument function object that ignores its inputs; the shared INSTANCE can serve as a
 * default callback.
 */
package com.ixveno.light.vlog.popupwindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

final class NoOpQuadConsumer extends Lambda implements Function4 {
   public static final NoOpQuadConsumer INSTANCE = new NoOpQuadConsumer();

   public final void invoke(boolean dataInfo, int trimIn, long trimOut, long engineState) {
   }

   NoOpQuadConsumer() {
      super(4);
   }

   @Override
   public Object invoke(Object first, Object second, Object third, Object fourth) {
      // The generic entry unboxes to Boolean, int, long and long in that order, so arguments of
      // any other type throw ClassCastException before the empty body runs.
      this.invoke(((Boolean)first).booleanValue(), ((Number)second).intValue(), ((Number)third).longValue(),
              ((Number)fourth).longValue());
      return Unit.INSTANCE;
   }
}
