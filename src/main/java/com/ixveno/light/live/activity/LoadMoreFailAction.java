/*
 * Failure callback for a load-more request on the live management list. It marks the adapter's
 * page load as failed, which BaseQuickAdapter shows as its retry state.
 */
package com.ixveno.light.live.activity;

import kotlin.jvm.functions.Function0;

final class LoadMoreFailAction extends kotlin.jvm.internal.Lambda implements Function0 {
    final LiveManageActivity activity;

    @Override
    public Object invoke() {
        loadMoreFail();
        return kotlin.Unit.INSTANCE;
    }

    public final void loadMoreFail() {
        this.activity.getMAdapter().loadMoreFail();
    }

    LoadMoreFailAction(LiveManageActivity liveManageActivity) {
        super(0);
        this.activity = liveManageActivity;
    }
}
