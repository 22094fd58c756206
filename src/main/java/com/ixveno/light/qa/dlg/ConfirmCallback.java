/*
 * Runs after the close confirmation. It forwards to the popup's onCloseCallback, reading that
 * field when invoked rather than when built, so a later onClose call still takes effect.
 */
package com.ixveno.light.qa.dlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmCallback extends Lambda implements Function0 {
   final QaActionClickListener $clickListener;

   @Override
   public Object invoke() {
      this.invokeVoid();
      return Unit.INSTANCE;
   }

   public final void invokeVoid() {
      this.$clickListener.actionPop.onCloseCallback.invoke();
   }

   ConfirmCallback(QaActionClickListener clickListener) {
      super(0);
      this.$clickListener = clickListener;
   }
}
