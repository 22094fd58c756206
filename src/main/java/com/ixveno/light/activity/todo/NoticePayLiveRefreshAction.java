/*
 * Refresh callback for the pay-live notice screen.
 */
package com.ixveno.light.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoticePayLiveRefreshAction extends Lambda<Unit> implements Function0<Unit> {
   final NoticePayLiveActivity activity;

   @Override
   public Unit invoke() {
      this.reloadFirstPage();
      return Unit.INSTANCE;
   }

   /**
    * The page is reset to 1 before loadData so the reload fetches the first page rather than
    * continuing from the current page.
    */
   public final void reloadFirstPage() {
      this.activity.setMPage(1);
      this.activity.loadData();
   }

   NoticePayLiveRefreshAction(NoticePayLiveActivity activity) {
      super(0);
      this.activity = activity;
   }
}
