package com.ixveno.light.live.activity;

import d.f.a.a_2;

final class LoadMoreFailAction extends d.f.b.w implements a_2 {
    final LiveManageActivity activity;

    @Override
    public Object invoke() {
        loadMoreFail();
        return d.H.INSTANCE;
    }

    /**
     * Marks the adapter's load-more as failed so that paging can be retried.
     */
    public final void loadMoreFail() {
        this.activity.getMAdapter().loadMoreFail();
    }

    LoadMoreFailAction(LiveManageActivity liveManageActivity) {
        super(0);
        this.activity = liveManageActivity;
    }
}
