/*
 * Refresh callback for the service notice screen.
 */
package com.ixveno.light.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoticeServiceRefreshAction extends Lambda<Unit> implements Function0<Unit> {
   final NoticeServiceActivity activity;

   @Override
   public Unit invoke() {
      this.reloadFirstPage();
      return Unit.INSTANCE;
   }

   /**
    * The page is reset to 1 before loadData, so the data callback replaces the list instead of
    * prepending to it.
    */
   public final void reloadFirstPage() {
      this.activity.setMPage(1);
      this.activity.loadData();
   }

   NoticeServiceRefreshAction(NoticeServiceActivity activity) {
      super(0);
      this.activity = activity;
   }
}
