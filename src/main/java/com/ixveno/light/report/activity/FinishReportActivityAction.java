/*
 * Zero-argument callback that finishes the base report activity it holds, returning Unit so it can
 * be passed as a Kotlin function value.
 */
package com.ixveno.light.report.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishReportActivityAction extends Lambda implements Function0 {
    final BaseReportActivity activity;

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity(){
        activity.finish();
    }

    FinishReportActivityAction(BaseReportActivity activity) {
        super(0);
        this.activity = activity;
    }
}
