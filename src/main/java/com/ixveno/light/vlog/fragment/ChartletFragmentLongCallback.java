/*
 * Shared callback that accepts a long and does nothing. The generic invoke converts any Number
 * argument to long, throwing on null or non-numbers, and returns Unit.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChartletFragmentLongCallback extends Lambda implements Function1 {
    public static final ChartletFragmentLongCallback INSTANCE = new ChartletFragmentLongCallback();

    public final void invoke(long value) {
    }

    ChartletFragmentLongCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke(((Number)value).longValue());
        return Unit.INSTANCE;
    }
}
