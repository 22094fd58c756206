/*
 * Passes the list's load-more trigger on to LiveMineActivity.requestData, so reaching the end of
 * the list starts another request.
 */
package com.ixveno.light.live.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class LiveMineLoadMoreListener implements OnLoadMoreListener {
   final LiveMineActivity activity;

   @Override
   public final void onLoadMore() {
      this.activity.requestData();
   }

   LiveMineLoadMoreListener(LiveMineActivity activity) {
      this.activity = activity;
   }
}
