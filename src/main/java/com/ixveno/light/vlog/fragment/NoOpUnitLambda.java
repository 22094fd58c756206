/*
 * Shared zero-argument action that does nothing and returns Unit, for use wherever a Function0
 * must be supplied.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpUnitLambda extends Lambda implements Function0 {
    public static final NoOpUnitLambda INSTANCE = new NoOpUnitLambda();

    public final void invokeUnit() {
    }

    NoOpUnitLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }
}
