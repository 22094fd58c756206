/*
 * Shared Kotlin one-argument function that takes a list of ReportReasonBO, stores it in
 * ReportReasonManager, saves it as the cached list and then delivers the cache.
 */
package com.ixveno.lightlibrary.manager;

import com.ixveno.lightlibrary.bean.ReportReasonBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ReportListSaver extends Lambda implements Function1 {

    public static final ReportListSaver INSTANCE = new ReportListSaver();

    @Override
    public Object invoke(Object o) {
        save((List) o);
        return Unit.INSTANCE;
    }

    public final void save(List<ReportReasonBO> it) {
        // A null list fails here with Kotlin's null-check exception before any manager state
        // changes. After that the list is stored, saved and delivered, in that order.
        Intrinsics.checkParameterIsNotNull(it, "it");
        ReportReasonManager.INSTANCE.setReportList(it);
        ReportReasonManager.INSTANCE.saveCachedReportList();
        ReportReasonManager.INSTANCE.deliverCachedReportList();
    }

    ReportListSaver() {
        super(1);
    }
}
