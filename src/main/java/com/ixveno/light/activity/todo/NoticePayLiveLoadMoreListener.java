/*
 * Load-more listener that calls the pay-live notice activity's loadData. Unlike the refresh
 * action, it leaves the page number as the activity has it.
 */
package com.ixveno.light.activity.todo;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class NoticePayLiveLoadMoreListener implements OnLoadMoreListener {
   final NoticePayLiveActivity activity;

   @Override
   public final void onLoadMore() {
      this.activity.loadData();
   }

   NoticePayLiveLoadMoreListener(NoticePayLiveActivity activity) {
      this.activity = activity;
   }
}
