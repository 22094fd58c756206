/*
 * Does nothing when invoked and returns Unit. It is shared through the single INSTANCE field, so
 * no new objects are needed for a default delete callback.
 */
package com.ixveno.light.qa.dlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpDeleteAction extends Lambda implements Function0 {
   public static final NoOpDeleteAction INSTANCE = new NoOpDeleteAction();

   NoOpDeleteAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.invokeVoid();
      return Unit.INSTANCE;
   }

   public final void invokeVoid() {
   }
}
