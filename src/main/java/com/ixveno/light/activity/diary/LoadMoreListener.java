package com.ixveno.light.activity.diary;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Loads the next page of the author's other posts, from the cursor the last page returned.
 */
class LoadMoreListener implements OnLoadMoreListener {
    final DiaryDetailsActivity activity;

    LoadMoreListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.diaryBO != null && activity.diaryBO.getAuthor() != null) {
            activity.mvpPresenter.getUserDynamic(activity.diaryBO.getAuthor().getId(), activity.userDynamicCursor);
        }
    }
}
