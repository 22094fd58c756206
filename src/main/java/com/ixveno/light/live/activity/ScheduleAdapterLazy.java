/*
 * Function0 whose invoke asks the schedule activity to build its list adapter.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.adapter.LiveScheduleAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScheduleAdapterLazy
    extends Lambda<LiveScheduleAdapter>
    implements Function0<LiveScheduleAdapter> {
    @Override
    public final LiveScheduleAdapter invoke() {
        // Nothing here caches the result, so each call runs initAdapter again.
        return activity.initAdapter();
    }

    ScheduleAdapterLazy(final LiveScheduleActivity activity) {
        super(0);
        this.activity = activity;
    }

    final LiveScheduleActivity activity;
}
