/*
 * Handles a failed record request for FreeLiveRecordActivity as a Kotlin function value. It stops
 * the pull-to-refresh spinner and marks the adapter's load-more as failed, whichever of the two
 * started the request, and then returns Unit as Function1 requires.
 */
package com.ixveno.light.activity.vloglist;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A failed record request ends the refresh and shows the list's error state.
 */
final class RecordErrorCallback implements Function1<Throwable, Unit> {
    final FreeLiveRecordActivity activity;

    RecordErrorCallback(FreeLiveRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        ((AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout)).setRefreshing(false);
        activity.getMAdapter().loadMoreFail();
        return Unit.INSTANCE;
    }
}
