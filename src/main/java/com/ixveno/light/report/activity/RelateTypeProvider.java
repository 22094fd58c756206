/*
 * Reads the "relateType" int extra from the common report activity's intent, returning 0 when the
 * extra is missing; invoke boxes the value.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RelateTypeProvider extends Lambda implements Function0 {
    final ReportCommonActivity activity;

    RelateTypeProvider(ReportCommonActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getRelateType();
    }

    public final int getRelateType(){
        return activity.getIntent().getIntExtra("relateType",0);
    }
}
