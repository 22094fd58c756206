/*
 * Zero-argument Kotlin function that reports a failed load-more to the help list activity's
 * adapter through loadMoreFail. invoke returns Unit so it fits a Function0 callback slot.
 */
package com.ixveno.light.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HelpListLoadMoreFailAction extends Lambda<Unit> implements Function0<Unit> {
   final HelpListActivity activity;

   @Override
   public Unit invoke() {
      this.markLoadMoreFailed();
      return Unit.INSTANCE;
   }

   public final void markLoadMoreFailed() {
      this.activity.getMAdapter().loadMoreFail();
   }

   HelpListLoadMoreFailAction(HelpListActivity activity) {
      super(0);
      this.activity = activity;
   }
}
