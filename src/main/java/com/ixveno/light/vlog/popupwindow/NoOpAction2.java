/*
 * Kotlin zero-argument function object that does nothing and returns Unit; the shared INSTANCE can
 * serve wherever an empty callback is expected.
 */
package com.ixveno.light.vlog.popupwindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction2 extends Lambda implements Function0 {
   public static final NoOpAction2 INSTANCE = new NoOpAction2();

   public final void run() {
   }

   NoOpAction2() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }
}
