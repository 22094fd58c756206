/*
 * Handles a pull-to-refresh on the learning hall list by resetting it to page 1 and reloading that
 * page. It then requests a recommended keyword, which RecommendKeywordCallback writes into the
 * search header.
 */
package com.ixveno.light.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.ixveno.light.search.api.SearchRepository;

final class LearningHallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LearningHallFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.isRefresh = true;
        this.fragment.setPage(1);
        // Releases every video player before the list reloads.
        Jzvd.releaseAllVideos();
        LearningHallFragment learningHallFragment = this.fragment;
        learningHallFragment.getListData(learningHallFragment.getPage());
        SearchRepository.obtain().getRecommendKeyword(new RecommendKeywordCallback(this));
    }

    LearningHallRefreshListener(LearningHallFragment learningHallFragment) {
        this.fragment = learningHallFragment;
    }
}
