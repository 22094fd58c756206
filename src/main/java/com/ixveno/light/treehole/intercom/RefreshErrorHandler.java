/*
 * Error callback for the intercom list request in IntercomListActivity. It stops the refresh
 * spinner, marks the adapter's data as failed and shows the request_error toast. This is close to
 * requestData's no-network branch, which also calls loadMoreFail and shows net_error instead.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RefreshErrorHandler extends Lambda implements Function1 {
   final IntercomListActivity activity;

   RefreshErrorHandler(IntercomListActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      // The Kotlin null check throws for a null argument, before any view is touched.
      Intrinsics.checkParameterIsNotNull(it, "it");
      ((AutoSwipeRefreshLayout)this.activity._$_findCachedViewById(ViewIds.refresh_layout)).setRefreshing(false);
      this.activity.getMAdapter().setDataError();
      IntercomListActivity target = this.activity;
      int messageRes = R.string.request_error;
      target.showToast(messageRes, false);
   }
}
