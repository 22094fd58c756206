package com.ixveno.light.search.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the category diary list: asks again for the first page in the current sort.
 */
final class DiaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CategoryDiaryListActivity activity;

    DiaryRefreshListener(CategoryDiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.mvpPresenter.getDiaryList(activity.type, activity.labelId, activity.page, activity.sortType, activity.city);
    }
}
