/*
 * Refresh callback for the live management list. It reloads through requestData, the same entry
 * point that LoadMoreListener uses.
 */
package com.ixveno.light.live.activity;

import kotlin.jvm.functions.Function0;

final class RefreshAction extends kotlin.jvm.internal.Lambda implements Function0 {
    final LiveManageActivity activity;

    @Override
    public Object invoke() {
        refreshData();
        return kotlin.Unit.INSTANCE;
    }

    public final void refreshData() {
        this.activity.requestData();
    }

    RefreshAction(LiveManageActivity liveManageActivity) {
        super(0);
        this.activity = liveManageActivity;
    }
}
