/*
 * Adapter load-more hook that asks TeamFoundFragment to load fans videos for the page in its
 * pageIndex field, read fresh on each callback.
 */
package com.ixveno.light.group.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class TeamFoundLoadMoreListener implements OnLoadMoreListener {

    private final TeamFoundFragment foundFragment;

    TeamFoundLoadMoreListener(TeamFoundFragment foundFragment) {
        this.foundFragment = foundFragment;
    }

    @Override
    public void onLoadMore() {
        foundFragment.loadFansVideos(foundFragment.pageIndex);
    }
}
