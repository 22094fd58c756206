/*
 * Swipe-to-refresh handler for the notice screen.
 */
package com.ixveno.light.activity.todo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class NoticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final NoticeActivity activity;

   @Override
   public final void onRefresh() {
      // Resetting the tail id to zero makes the data callback treat the next result as a first
      // page and replace the list.
      this.activity.setMTailId(0L);
      this.activity.loadNotices();
   }

   NoticeRefreshListener(NoticeActivity activity) {
      this.activity = activity;
   }
}
