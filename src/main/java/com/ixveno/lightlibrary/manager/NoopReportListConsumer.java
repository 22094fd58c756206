/*
 * Shared Kotlin one-argument function that accepts a list of ReportReasonItem, ignores it and
 * returns Unit. invoke casts its argument to List, so an argument that is not a list throws
 * ClassCastException.
 */
package com.ixveno.lightlibrary.manager;

import com.ixveno.lightlibrary.bean.ReportReasonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class NoopReportListConsumer extends Lambda implements Function1 {

    public static final NoopReportListConsumer INSTANCE = new NoopReportListConsumer();

    @Override
    public Object invoke(Object o) {
        consume((List) o);
        return Unit.INSTANCE;
    }

    NoopReportListConsumer() {
        super(1);
    }

    public final void consume(List<ReportReasonItem> list) {
    }
}
