/*
 * Applies one page of schedule data to the activity's adapter and advances the activity's page
 * counter. It tells the adapter whether more pages remain.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.bean.LiveScheduleBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScheduleDataCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        invoke((LiveScheduleBean) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(LiveScheduleBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // On page 1 the list is replaced, as for a first load or a refresh. Later pages are
        // appended.
        if (activity.mPage == 1) {
            activity.getMAdapter().setNewData(it.getList());
        } else {
            activity.getMAdapter().addData(it.getList());
        }

        // The counter advances after every response, so a page-1 load leaves mPage at 2 for the
        // next request.
        activity.mPage++;

        if (it.is_end()) {
            // The list ends here, and no further load-more requests are triggered.
            activity.getMAdapter().loadMoreEnd(true);
        } else {
            activity.getMAdapter().loadMoreComplete();
        }

    }

    ScheduleDataCallback(final LiveScheduleActivity activity) {
        super(1);
        this.activity = activity;
    }

    final LiveScheduleActivity activity;
}
