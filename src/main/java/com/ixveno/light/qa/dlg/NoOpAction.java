/*
 * Does nothing when invoked and returns Unit. QaActionPopup uses the shared INSTANCE as its
 * onCloseCallback until onClose replaces it.
 */
package com.ixveno.light.qa.dlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   NoOpAction() {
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
