/*
 * Initializer for ReportCall's lazy singleton; its shared INSTANCE builds a new ReportCall on each
 * invoke.
 */
package com.ixveno.light.report.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportCallFactory extends Lambda<ReportCall> implements Function0<ReportCall> {
    public static final ReportCallFactory INSTANCE = new ReportCallFactory();

    @Override
    public final ReportCall invoke() {
        return new ReportCall();
    }

    ReportCallFactory() {
        super(0);
    }
}
