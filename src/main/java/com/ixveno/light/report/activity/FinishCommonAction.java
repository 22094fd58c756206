/*
 * Zero-argument callback that finishes the common report activity it was built with, returning
 * Unit so it fits a Kotlin function type.
 */
package com.ixveno.light.report.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishCommonAction extends Lambda implements Function0 {
    final ReportCommonActivity activity;

    FinishCommonAction(ReportCommonActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity(){
        activity.finish();
    }
}
