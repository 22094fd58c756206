/*
 * Shared, stateless Boolean callback that ignores its value. The generic invoke unboxes the
 * argument first, so a null or non-Boolean argument throws; otherwise it returns Unit.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChartletFragmentBooleanCallback extends Lambda implements Function1 {
    public static final ChartletFragmentBooleanCallback INSTANCE = new ChartletFragmentBooleanCallback();

    public final void invoke(boolean value) {
    }

    ChartletFragmentBooleanCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke(((Boolean)value).booleanValue());
        return Unit.INSTANCE;
    }
}
