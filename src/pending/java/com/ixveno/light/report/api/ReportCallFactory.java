package com.ixveno.light.report.api;

import d.f.a.a_2;
import d.f.b.w;

final class ReportCallFactory extends w<ReportCall> implements a_2<ReportCall> {
    public static final ReportCallFactory INSTANCE = new ReportCallFactory();

    /**
     * Returns a new ReportCall each time it is invoked. INSTANCE itself holds no state.
     */
    @Override
    public final ReportCall invoke() {
        return new ReportCall();
    }

    ReportCallFactory() {
        super(0);
    }
}
