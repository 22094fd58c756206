/*
 * Load-more hook for the vlog list: asks the activity for the next page and leaves vlogTailId as
 * it stands.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class MyVlogLoadMoreListener implements OnLoadMoreListener {
    final MyDiaryAndVlogActivity activity;

    MyVlogLoadMoreListener(MyDiaryAndVlogActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.requestVlogData();
    }
}
