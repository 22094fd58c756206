package com.ixveno.light.search.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Load-more of the category diary list: asks for the next page in the current sort.
 */
final class DiaryListLoadMoreListener implements OnLoadMoreListener {
    final CategoryDiaryListActivity activity;

    DiaryListLoadMoreListener(CategoryDiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.mvpPresenter.getDiaryList(activity.type, activity.labelId, activity.page, activity.sortType, activity.city);
    }
}
