/*
 * Zero-argument callback that finishes the user-info report activity it holds, returning Unit so
 * it fits a Kotlin function type.
 */
package com.ixveno.light.report.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishUserInfoAction extends Lambda implements Function0 {
    final ReportUserInfoActivity activity;

    FinishUserInfoAction(ReportUserInfoActivity activity) {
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
