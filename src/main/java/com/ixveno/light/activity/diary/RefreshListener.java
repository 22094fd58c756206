package com.ixveno.light.activity.diary;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh reloads the diary and the first page of the author's other posts.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiaryDetailsActivity activity;

    RefreshListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.userDynamicCursor = 0;
        activity.mvpPresenter.getDiaryDetail(activity.diaryId, activity.pageSource);
        if (activity.diaryBO != null && activity.diaryBO.getAuthor() != null) {
            activity.mvpPresenter.getUserDynamic(activity.diaryBO.getAuthor().getId(), activity.userDynamicCursor);
        }
    }
}
