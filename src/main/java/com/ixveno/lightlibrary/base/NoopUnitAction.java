/*
 * Shared Kotlin no-argument function whose invoke does nothing and returns Unit. It serves callers
 * that need a callback with no effect.
 */
package com.ixveno.lightlibrary.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopUnitAction extends Lambda implements Function0 {

    public static final NoopUnitAction INSTANCE = new NoopUnitAction();

    NoopUnitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
