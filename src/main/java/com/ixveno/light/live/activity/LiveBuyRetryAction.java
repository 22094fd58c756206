/*
 * Retry callback for the buy screen. It requests the live details again and returns null rather
 * than Unit.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class LiveBuyRetryAction implements Function0<Unit> {
    final LiveBuyActivity activity;

    @Override
    public Unit invoke() {
        this.activity.requestLiveDetail();
        return null;
    }

    LiveBuyRetryAction(LiveBuyActivity activity) {
        this.activity = activity;
    }
}
