/*
 * Reads the "reasonId" int extra from the common report activity's intent, falling back to 0 when
 * it is absent; invoke boxes the value for Kotlin callers.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonIdProvider extends Lambda implements Function0 {
    final ReportCommonActivity activity;

    ReasonIdProvider(ReportCommonActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getReasonId();
    }

    public final int getReasonId(){
        return activity.getIntent().getIntExtra("reasonId",0);
    }
}
