/*
 * A shared, stateless, zero-argument Kotlin function that does no work and returns Unit, for
 * places that need a callback with no effect.
 */
package com.ixveno.light.group.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    EmptyAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
