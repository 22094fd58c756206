/*
 * Shared Kotlin no-argument function. Each invoke asks ReportReasonManager to deliver its cached
 * report list and then returns Unit.
 */
package com.ixveno.lightlibrary.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReloadReportAction extends Lambda implements Function0 {

    public static final ReloadReportAction INSTANCE = new ReloadReportAction();

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        ReportReasonManager.INSTANCE.deliverCachedReportList();
    }

    ReloadReportAction() {
        super(0);
    }
}
