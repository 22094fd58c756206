/*
 * Stateless zero-argument callback that does nothing and returns Unit; one shared INSTANCE serves
 * every caller.
 */
package com.ixveno.light.identify.dlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopSecondCallback extends Lambda implements Function0 {
    public static final NoopSecondCallback INSTANCE = new NoopSecondCallback();

    @Override
    public Object invoke() {
        this.noop();
        return Unit.INSTANCE;
    }

    public final void noop() {
    }

    NoopSecondCallback() {
        // Arity 0 is passed to Lambda to match the Function0 interface.
        super(0);
    }
}
