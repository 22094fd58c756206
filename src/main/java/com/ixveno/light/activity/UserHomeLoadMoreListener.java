/*
 * Load-more handler for the liked list on the user home page.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class UserHomeLoadMoreListener implements OnLoadMoreListener {

    final UserHomePageActivity activity;

    UserHomeLoadMoreListener(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // While dynamicFirstLoad is set, load-more is closed at once and no request is made.
        if (activity.dynamicFirstLoad) {
            activity.likeAdapter.loadMoreEnd(false);
        } else {
            // The page is checked before it is incremented: saveLikeState runs on pages 0, 2, 4
            // before they move to 1, 3, 5.
            if (activity.likePage % 2 == 0) {
                activity.saveLikeState();
            }
            activity.likePage++;
            // The next page is requested with diaryCursor only when the list already has items; an
            // empty list ends load-more.
            if (activity.likeAdapter != null && activity.likeAdapter.getData().size() > 0) {
                activity.loadLikeList(activity.diaryCursor);
            } else {
                activity.likeAdapter.loadMoreEnd(false);
            }
        }
    }
}
