/*
 * Requests more groups through requestGroup on the group selection screen when the list asks to
 * load more.
 */
package com.ixveno.light.group.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class TeamSelectLoadMoreListener implements OnLoadMoreListener {
   final TeamSelectActivity activity;

   TeamSelectLoadMoreListener(TeamSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMore() {
      this.activity.requestGroup();
   }
}
