/*
 * Pull-to-refresh handler for the diary list. It shares diaryTailId with MyDiaryLoadMoreListener,
 * and the reset must happen before requestDiaryData is called.
 */
package com.ixveno.light.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class MyDiaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyDiaryAndVlogActivity activity;

    @Override
    public final void onRefresh() {
        // 下拉刷新时从第一页重新请求
        activity.diaryTailId = 0;
        activity.requestDiaryData();
    }

    MyDiaryRefreshListener(MyDiaryAndVlogActivity activity) {
        this.activity = activity;
    }
}
