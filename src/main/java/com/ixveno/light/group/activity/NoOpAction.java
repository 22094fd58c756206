/*
 * A singleton, stateless, zero-argument Kotlin function whose invoke does nothing and returns
 * Unit, for places that need a callback with no effect.
 */
package com.ixveno.light.group.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
