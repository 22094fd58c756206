/*
 * Acts as the zero-argument refresh callback for LiveMineActivity's adapter. Each call runs
 * requestData and returns Unit.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveMineRequestAction extends Lambda implements Function0 {
    final LiveMineActivity activity;

    @Override
    public Object invoke() {
        this.invokeRequest();
        return Unit.INSTANCE;
    }

    public final void invokeRequest() {
        activity.requestData();
    }

    LiveMineRequestAction(LiveMineActivity activity) {
        super(0);
        this.activity = activity;
    }
}
