/*
 * Shared, stateless zero-argument Kotlin function that does nothing and returns Unit, for places
 * needing a Function0 with no action.
 */
package com.ixveno.light.vlog.popupwindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void doNothing() {
    }

    NoOpAction() {
        // 0 is the function's arity.
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
