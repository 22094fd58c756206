package com.ixveno.light.live.activity;

import d.f.a.a_2;

final class RefreshAction extends d.f.b.w implements a_2 {
    final LiveManageActivity activity;

    @Override
    public Object invoke() {
        refreshData();
        return d.H.INSTANCE;
    }

    /**
     * Refresh reuses requestData, the same call that load-more uses.
     */
    public final void refreshData() {
        this.activity.requestData();
    }

    RefreshAction(LiveManageActivity liveManageActivity) {
        super(0);
        this.activity = liveManageActivity;
    }
}
