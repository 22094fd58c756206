/*
 * Supplies QaActionPopup's click listener. invoke builds a new QaActionClickListener each time it
 * runs, and the popup wraps it in a Lazy so that one instance is shared.
 */
package com.ixveno.light.qa.dlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClickListenerProvider extends Lambda<QaActionClickListener> implements Function0<QaActionClickListener> {
   final QaActionPopup $actionPop;

   @Override
   public final QaActionClickListener invoke() {
      return this.$actionPop.createClickListener();
   }

   ClickListenerProvider(QaActionPopup actionPop) {
      super(0);
      this.$actionPop = actionPop;
   }
}
