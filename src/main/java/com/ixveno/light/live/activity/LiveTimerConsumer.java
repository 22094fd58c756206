/*
 * Refreshes the elapsed-time label of the open live on each timer tick; the tick value is ignored
 * and the time is recomputed from the clock.
 */
package com.ixveno.light.live.activity;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class LiveTimerConsumer<T> implements Consumer<Long> {
    final LiveOpenActivity activity;

    @Override
    public final void accept(Long it) {
        long curTime = System.currentTimeMillis();
        long startTime = activity.getMStartTime();
        // Gives whole seconds since the start time, truncated; for example, 90,999 ms elapsed
        // gives 90.
        long time = (curTime - startTime) / 1000;
        TextView tv_time = (TextView) activity._$_findCachedViewById(ViewIds.tv_time);
        Intrinsics.checkExpressionValueIsNotNull(tv_time, "tv_time");
        tv_time.setText(String.valueOf(DateTimeUtils.formatTime(time)));
    }

    LiveTimerConsumer(LiveOpenActivity activity) {
        this.activity = activity;
    }
}
