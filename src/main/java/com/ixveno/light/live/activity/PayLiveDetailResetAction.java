/*
 * Zero-argument action that sets PayLiveDetailActivity's page back to 1, loads courses and returns
 * Unit. The page must be reset first so the load starts from page 1.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PayLiveDetailResetAction extends Lambda implements Function0 {
    final PayLiveDetailActivity activity;

    @Override
    public Object invoke() {
        this.invokeReset();
        return Unit.INSTANCE;
    }

    public final void invokeReset() {
        activity.setMPage(1);
        activity.loadPayLiveCourses();
    }

    PayLiveDetailResetAction(PayLiveDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
