/*
 * Kotlin one-argument error callback that accepts a Throwable and does nothing further with it. It
 * suits callers where a failure needs no handling, and the shared INSTANCE works because it holds
 * no state.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpThrowableHandler extends Lambda implements Function1 {
    public static final NoOpThrowableHandler INSTANCE = new NoOpThrowableHandler();

    NoOpThrowableHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // Only the non-null check runs here; a null argument throws at this point.
        Intrinsics.checkParameterIsNotNull(th, "it");
    }
}
