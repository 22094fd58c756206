/*
 * Asks the discussion group screen for its next page of recommended groups when the list reaches
 * its end, by calling loadRecommendGroups with true.
 */
package com.ixveno.light.group.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class DiscussionLoadMoreListener implements OnLoadMoreListener {
   final DiscussionGroupActivity activity;

   DiscussionLoadMoreListener(DiscussionGroupActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      this.activity.loadRecommendGroups(true);
   }
}
