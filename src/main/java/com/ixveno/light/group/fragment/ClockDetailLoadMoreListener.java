/*
 * Pages the rank list of TeamClockDetailFragment by reading and writing that fragment's rankEmpty,
 * rankAdapter and rankPage fields. When the adapter asks for more rows, paging ends if the
 * fragment has marked the ranking empty; otherwise the last loaded row sets the cursor for the
 * next fetch.
 */
package com.ixveno.light.group.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.lightlibrary.bean.group.RankListBO;

import java.util.List;

class ClockDetailLoadMoreListener implements OnLoadMoreListener {
    final TeamClockDetailFragment fragment;

    ClockDetailLoadMoreListener(TeamClockDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadMore() {
        if (fragment.rankEmpty) {
            fragment.rankAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (fragment.rankAdapter != null) {
                List<RankListBO> data = fragment.rankAdapter.getData();
                if (data != null && data.size() > 0) {
                    // The cursor is the id of the last row, not a page number. For example, if the
                    // last row has id 57, rankPage is set to 57 before fetchRankList is called.
                    RankListBO rankListBO = data.get(data.size() - 1);
                    if (rankListBO != null) {
                        fragment.rankPage = rankListBO.getId();
                        fragment.fetchRankList();
                    } else {
                        // A null last row gives no cursor, so paging is ended instead of
                        // requested.
                        fragment.rankAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            } else {
                fragment.rankAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
