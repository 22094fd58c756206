/*
 * Load-more hook for the diary list that calls requestDiaryData. Unlike MyDiaryRefreshListener, it
 * leaves diaryTailId as it is.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class MyDiaryLoadMoreListener implements OnLoadMoreListener {
    final MyDiaryAndVlogActivity activity;

    @Override
    public final void onLoadMore() {
        activity.requestDiaryData();
    }

    MyDiaryLoadMoreListener(MyDiaryAndVlogActivity activity) {
        this.activity = activity;
    }
}
