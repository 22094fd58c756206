/*
 * One-argument callback that accepts a ReportReasonItem and does nothing with it except reject
 * null, shared through INSTANCE.
 */
package com.ixveno.lightlibrary.widget.report;

import com.ixveno.lightlibrary.bean.ReportReasonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreReasonItemAction extends Lambda implements Function1 {
    public static final IgnoreReasonItemAction INSTANCE = new IgnoreReasonItemAction();

    @Override
    public Object invoke(Object o) {
        // The generic entry casts its argument, so any value that is not a ReportReasonItem throws
        // ClassCastException before the null check.
        invoke((ReportReasonItem) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ReportReasonItem reportReasonItem) {
        Intrinsics.checkParameterIsNotNull(reportReasonItem, "it");
    }

    IgnoreReasonItemAction() {
        super(1);
    }
}
