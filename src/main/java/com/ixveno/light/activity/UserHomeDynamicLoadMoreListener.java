/*
 * Load-more handler for the user home page's dynamic list that reads and updates the activity's
 * diaryFirstLoad, dynamicPage and likeCursor state directly. While the first diary load is
 * flagged, it ends paging. Otherwise it advances the page and fetches the next batch from
 * likeCursor.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class UserHomeDynamicLoadMoreListener implements OnLoadMoreListener {
    final UserHomePageActivity activity;

    UserHomeDynamicLoadMoreListener(UserHomePageActivity userHomePageActivity) {
        this.activity = userHomePageActivity;
    }

    @Override
    public void onLoadMore() {
        if (this.activity.diaryFirstLoad) {
            this.activity.dynamicAdapter.loadMoreEnd(false);
            return;
        }
        // State is saved before leaving each even page. For example, pages 0, 2 and 4 are saved
        // just before they become 1, 3 and 5.
        if (this.activity.dynamicPage % 2 == 0) {
            this.activity.saveDynamicState();
        }
        this.activity.dynamicPage = this.activity.dynamicPage + 1;
        // An empty list ends load-more instead of fetching the next page from likeCursor.
        if (this.activity.dynamicAdapter == null || this.activity.dynamicAdapter.getData().size() <= 0) {
            this.activity.dynamicAdapter.loadMoreEnd(false);
        } else {
            this.activity.loadDynamicList(this.activity.likeCursor);
        }
    }
}
