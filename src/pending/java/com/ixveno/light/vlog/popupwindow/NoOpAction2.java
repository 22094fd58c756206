package com.ixveno.light.vlog.popupwindow;

import d.Unit;
import d.f.a.Function0;
import d.f.b.Lambda;

/**
 * Shared empty zero-argument callback.
 */
final class NoOpAction2 extends Lambda implements Function0 {
   public static final NoOpAction2 INSTANCE = new NoOpAction2();

   public final void run() {
   }

   NoOpAction2() {
      super(0);
   }

   @Override
   public Object invoke() {
      // Returns Unit because callers of Function0 expect a value.
      this.run();
      return Unit.INSTANCE;
   }
}
