/*
 * Function0 that marks the schedule adapter's load-more as failed, so the list shows its failure
 * state.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScheduleLoadMoreFailAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        showLoadMoreFail();
        return Unit.INSTANCE;
    }

    public final void showLoadMoreFail() {
        activity.getMAdapter().loadMoreFail();
    }

    ScheduleLoadMoreFailAction(final LiveScheduleActivity activity) {
        super(0);
        this.activity = activity;
    }

    final LiveScheduleActivity activity;
}
