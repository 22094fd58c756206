/*
 * Decides whether the home page feed list may load another page. It ends load-more while the
 * activity's vlog first-load flag is set or the diary adapter holds no items, and otherwise
 * requests feeds starting from the stored dynamic cursor.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class UserHomePageLoadMoreListener implements OnLoadMoreListener {
    final UserHomePageActivity activity;

    @Override
    public void onLoadMore() {
        if (this.activity.vlogFirstLoad) {
            this.activity.diaryAdapter.loadMoreEnd(false);
        } else if (this.activity.diaryAdapter == null || this.activity.diaryAdapter.getData().size() <= 0) {
            this.activity.diaryAdapter.loadMoreEnd(false);
        } else {
            this.activity.loadHomePageFeeds(this.activity.dynamicCursor);
        }
    }

    UserHomePageLoadMoreListener(UserHomePageActivity userHomePageActivity) {
        this.activity = userHomePageActivity;
    }
}
