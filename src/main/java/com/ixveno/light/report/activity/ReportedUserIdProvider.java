/*
 * Reads the "reportedUserId" int extra from the common report activity's intent, falling back to 0
 * when missing; invoke returns it boxed.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportedUserIdProvider extends Lambda implements Function0 {
    final ReportCommonActivity activity;

    ReportedUserIdProvider(ReportCommonActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getReportedUserId();
    }

    public final int getReportedUserId(){
        return activity.getIntent().getIntExtra("reportedUserId",0);
    }
}
