/*
 * No-argument callback that the record adapter runs on refresh. Invoking it reruns the activity's
 * requestData and returns Unit.
 */
package com.ixveno.light.wallet.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CustomRecordRefreshAction extends Lambda implements Function0 {
    final CustomRecordActivity activity;

    public final void requestData() {
        this.activity.requestData();
    }

    CustomRecordRefreshAction(CustomRecordActivity activity) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.requestData();
        return Unit.INSTANCE;
    }
}
