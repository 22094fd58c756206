/*
 * Stateless zero-argument callback that does nothing and returns Unit, shared through one INSTANCE
 * wherever a Kotlin function value is needed.
 */
package com.ixveno.light.identify.dlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopCallback extends Lambda implements Function0 {
    public static final NoopCallback INSTANCE = new NoopCallback();

    @Override
    public Object invoke() {
        this.noop();
        return Unit.INSTANCE;
    }

    public final void noop() {
    }

    NoopCallback() {
        super(0);
    }
}
