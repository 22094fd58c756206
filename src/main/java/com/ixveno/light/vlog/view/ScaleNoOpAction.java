/*
 * A shared Kotlin one-argument action that takes a float scale and does nothing, for callbacks
 * that need no work.
 */
package com.ixveno.light.vlog.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScaleNoOpAction extends Lambda implements Function1 {
    public static final ScaleNoOpAction INSTANCE = new ScaleNoOpAction();

    ScaleNoOpAction() {
        super(1);
    }

    public final void invoke(float it) {
    }

    /**
     * Kotlin calls this boxed form, so the value is unboxed as a Number into the float overload,
     * then Unit is returned.
     */
    @Override
    public Object invoke(Object value) {
        this.invoke(((Number)value).floatValue());
        return Unit.INSTANCE;
    }
}
