/*
 * Load-more handler for UserHomePageActivity's vlog list. While likeFirstLoad is set, it only ends
 * load-more. Otherwise it advances vlogPage and calls loadVlogFrom with vlogCursor and the tag
 * loadMore, or ends load-more when the adapter holds no items.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class UserHomeVlogLoadMoreListener implements OnLoadMoreListener {
    final UserHomePageActivity activity;

    UserHomeVlogLoadMoreListener(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.likeFirstLoad) {
            activity.vlogAdapter
                    .loadMoreEnd(false);
        } else {
            // State is saved before the increment when vlogPage is even, for example at 0, 2 and
            // 4, which is every second load-more.
            if (activity.vlogPage % 2 == 0) {
                activity.saveVlogState();
            }
            activity.vlogPage++;
            if (activity.vlogAdapter != null && activity.vlogAdapter.getData().size() > 0) {
                activity.loadVlogFrom(activity.vlogCursor,
                        "loadMore");
            } else {
                activity.vlogAdapter.loadMoreEnd(false);
            }
        }
    }
}
