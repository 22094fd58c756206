/*
 * A shared Kotlin one-argument action that takes a double and does nothing, for callbacks that
 * need no work.
 */
package com.ixveno.light.vlog.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DoubleNoOpAction extends Lambda implements Function1 {
    public static final DoubleNoOpAction INSTANCE = new DoubleNoOpAction();

    DoubleNoOpAction() {
        super(1);
    }

    public final void invoke(double it) {
    }

    /**
     * Kotlin calls this boxed form, so the value is unboxed as a Number into the double overload,
     * then Unit is returned.
     */
    @Override
    public Object invoke(Object value) {
        this.invoke(((Number)value).doubleValue());
        return Unit.INSTANCE;
    }
}
