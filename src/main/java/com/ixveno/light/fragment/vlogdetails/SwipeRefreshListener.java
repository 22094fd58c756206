package com.ixveno.light.fragment.vlogdetails;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: reloads the diary and the first page of replies.
 */
final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VlogDetailsFragment fragment;

    SwipeRefreshListener(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.getDiaryDetail(fragment.diaryId, fragment.sourcePage);
        fragment.presenter.getReplyList(fragment.diaryId, 0, fragment.sortType);
    }
}
