/*
 * Pull-to-refresh handler that reloads the vlog data of MyDiaryAndVlogActivity.
 */
package com.ixveno.light.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class MyVlogRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyDiaryAndVlogActivity activity;

    MyVlogRefreshListener(MyDiaryAndVlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The tail id is reset to 0 before requestVlogData runs, so that request sees the reset
        // value rather than the last one stored.
        this.activity.vlogTailId = 0;
        this.activity.requestVlogData();
    }
}
