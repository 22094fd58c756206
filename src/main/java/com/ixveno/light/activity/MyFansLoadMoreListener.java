/*
 * Load-more callback for the fans list that calls MyFansActivity.requestData without touching the
 * tail id. The refresh listener, by contrast, zeroes the tail id first.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class MyFansLoadMoreListener implements OnLoadMoreListener {
    final MyFansActivity activity;

    MyFansLoadMoreListener(MyFansActivity myFansActivity) {
        this.activity = myFansActivity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }
}
