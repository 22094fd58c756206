/*
 * Receives the start-time rule for PayLiveOutlineActivity and passes its time to the outline
 * adapter. A null rule throws at the parameter check, before the adapter is touched.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.bean.PayLiveStartTimeRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StartTimeSetter extends Lambda<Unit> implements Function1<PayLiveStartTimeRule, Unit> {
    final PayLiveOutlineActivity activity;

    StartTimeSetter(PayLiveOutlineActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(PayLiveStartTimeRule it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.getMAdapter().setStartTime(it.getTime());
        return Unit.INSTANCE;
    }
}
