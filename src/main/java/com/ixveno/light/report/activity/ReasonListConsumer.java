/*
 * Receives the loaded reason list and hands it to the reason adapter through setNewData, replacing
 * what the list showed; the Object overload casts its argument to List and returns Unit.
 */
package com.ixveno.light.report.activity;

import com.ixveno.lightlibrary.bean.ReportReasonItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ReasonListConsumer extends Lambda implements Function1 {
    final ReportUserInfoActivity activity;

    ReasonListConsumer(ReportUserInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public final void invoke(List<ReportReasonItem> it) {
        activity.getMAdapter().setNewData(it);
    }
}
