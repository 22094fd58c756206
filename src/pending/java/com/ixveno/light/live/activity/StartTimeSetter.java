package com.ixveno.light.live.activity;

import com.ixveno.light.live.bean.PayLiveStartTimeRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that takes the chosen start-time rule and passes only its time value to the outline
 * adapter.
 */
final class StartTimeSetter extends Lambda implements Function1 {
    final PayLiveOutlineActivity activity;

    StartTimeSetter(PayLiveOutlineActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PayLiveStartTimeRule) o);
        return Unit.INSTANCE;
    }

    /**
     * A null rule throws here, before the adapter is touched.
     */
    public final void invoke(PayLiveStartTimeRule it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.getMAdapter().setStartTime(it.getTime());
    }
}
