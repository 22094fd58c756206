/*
 * Confirm action for the exit prompt built by ExitDialogProvider: invoking it finishes the
 * provider's activity and returns Unit, as Function0 requires.
 */
package com.ixveno.light.post.imageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExitCallback extends Lambda implements Function0 {
   final ExitDialogProvider provider;

   ExitCallback(ExitDialogProvider provider) {
      super(0);
      this.provider = provider;
   }

   public final void finishActivity() {
      this.provider.activity.finish();
   }

   @Override
   public Object invoke() {
      this.finishActivity();
      return Unit.INSTANCE;
   }
}
