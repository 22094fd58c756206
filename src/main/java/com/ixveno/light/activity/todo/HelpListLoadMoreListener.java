/*
 * Load-more listener that asks the help list activity for more data by calling loadData. It holds
 * no state of its own, so what gets fetched depends on the activity.
 */
package com.ixveno.light.activity.todo;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class HelpListLoadMoreListener implements OnLoadMoreListener {
   final HelpListActivity activity;

   @Override
   public final void onLoadMore() {
      this.activity.loadData();
   }

   HelpListLoadMoreListener(HelpListActivity activity) {
      this.activity = activity;
   }
}
