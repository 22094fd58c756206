/*
 * Applies each page of team rank results to TeamClockDetailFragment by writing its shared
 * rankEmpty, rankPage, rankAdapter and rankRecycler fields. rankPage works as a cursor: 0 marks
 * the first request, afterwards it holds the id of the last row received, and -1 is set when a
 * non-empty page is also the last. The adapter's load-more state is set to end, complete or failed
 * to match each response.
 */
package com.ixveno.light.group.fragment;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamRankListBO;
import com.ixveno.lightlibrary.bean.group.RankListBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class TeamClockRankCallback extends BaseObserver<TeamRankListBO> {

    private final TeamClockDetailFragment clockDetailFragment;

    TeamClockRankCallback(TeamClockDetailFragment clockDetailFragment) {
        this.clockDetailFragment = clockDetailFragment;
    }

    @Override
    public void onSuccess(TeamRankListBO teamRankList) {
        // Returns early when the fragment has no activity or it is destroyed, so a late response
        // never updates views of a closed screen.
        if (clockDetailFragment.getActivity() == null) {
            return;
        }
        if (clockDetailFragment.getActivity().isDestroyed()) {
            return;
        }
        clockDetailFragment.rankEmpty = teamRankList.isEnd();
        List<RankListBO> rankList = teamRankList.getRankList();
        // A null or empty list counts as the end even when isEnd was false, and leaves rankPage
        // and the adapter rows unchanged.
        if (rankList == null || rankList.size() == 0) {
            clockDetailFragment.rankEmpty = true;
        } else {
            // Page 0 replaces all rows; later pages stop any running scroll before appending.
            if (clockDetailFragment.rankPage == 0) {
                clockDetailFragment.rankAdapter.setNewData(rankList);
            } else {
                clockDetailFragment.rankRecycler.stopScroll();
                clockDetailFragment.rankAdapter.addData(rankList);
            }
            if (clockDetailFragment.rankEmpty) {
                clockDetailFragment.rankPage = -1;
                clockDetailFragment.rankAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                // Example: a non-final page whose last row has id 57 sets rankPage to 57 for the
                // next request.
                clockDetailFragment.rankPage = rankList.get(rankList.size() - 1).getId();
            }
        }
        if (clockDetailFragment.rankEmpty) {
            clockDetailFragment.rankAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            clockDetailFragment.rankAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(int code, String error) {
        // Shows the member-fail toast and marks load-more as failed; rankPage keeps its value, so
        // the next load asks for the same cursor again.
        clockDetailFragment.showToast(R.string.error_team_member_fail, false);
        clockDetailFragment.rankAdapter.getLoadMoreModule().loadMoreFail();
    }
}
