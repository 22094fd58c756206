/*
 * Reads the "type" int extra from the common report activity's intent, returning 0 when it is
 * absent; invoke boxes the value for Kotlin callers.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportTypeProvider extends Lambda implements Function0 {
    final ReportCommonActivity activity;

    ReportTypeProvider(ReportCommonActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getReportType();
    }

    public final int getReportType(){
        return activity.getIntent().getIntExtra("type",0);
    }
}
