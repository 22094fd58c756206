/*
 * Load-more listener that asks the notice activity, reached through its creating factory, to load
 * the next notices page via loadNotices.
 */
package com.ixveno.light.activity.todo;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class NoticeLoadMoreListener implements OnLoadMoreListener {
   final NoticeAdapterFactory host;

   @Override
   public final void onLoadMore() {
      this.host.activity.loadNotices();
   }

   NoticeLoadMoreListener(NoticeAdapterFactory host) {
      this.host = host;
   }
}
