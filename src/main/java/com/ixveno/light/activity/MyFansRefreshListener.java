/*
 * Pull-to-refresh callback for the fans list that resets MyFansActivity's tail id to 0 and then
 * requests data.
 */
package com.ixveno.light.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class MyFansRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyFansActivity activity;

    MyFansRefreshListener(MyFansActivity myFansActivity) {
        this.activity = myFansActivity;
    }

    @Override
    public final void onRefresh() {
        // This must run before requestData, so that the request sees the reset tail id of 0.
        this.activity.setTailId(0);
        this.activity.requestData();
    }
}
