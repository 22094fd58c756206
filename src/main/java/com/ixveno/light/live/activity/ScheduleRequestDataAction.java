/*
 * Function0 that runs the schedule activity's data request each time it is invoked and returns
 * Unit.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScheduleRequestDataAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        requestData();
        return Unit.INSTANCE;
    }

    public final void requestData() {
        activity.requestData();
    }

    ScheduleRequestDataAction(final LiveScheduleActivity activity) {
        super(0);
        this.activity = activity;
    }

    final LiveScheduleActivity activity;
}
