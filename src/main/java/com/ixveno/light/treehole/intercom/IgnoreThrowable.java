/*
 * Shared error callback that accepts a Throwable and discards it, so failures routed here cause no
 * visible effect.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreThrowable extends Lambda implements Function1 {
   public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      // The only effect is the Kotlin null check, which throws for a null argument.
      Intrinsics.checkParameterIsNotNull(it, "it");
   }

   IgnoreThrowable() {
      super(1);
   }
}
