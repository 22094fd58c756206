/*
 * Zero-argument function that starts an automatic refresh on the notice activity's refresh layout,
 * reaching the activity through the factory that created it.
 */
package com.ixveno.light.activity.todo;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoticeAutoRefreshAction extends Lambda implements Function0 {
   final NoticeAdapterFactory host;

   @Override
   public Object invoke() {
      this.refreshAutomatically();
      return Unit.INSTANCE;
   }

   /**
    * The cached view is cast to AutoSwipeRefreshLayout, so the refresh_layout id must hold that
    * widget type, or a ClassCastException follows.
    */
   public final void refreshAutomatically() {
      ((AutoSwipeRefreshLayout)this.host.activity._$_findCachedViewById(ViewIds.refresh_layout)).autoRefresh();
   }

   NoticeAutoRefreshAction(NoticeAdapterFactory host) {
      super(0);
      this.host = host;
   }
}
