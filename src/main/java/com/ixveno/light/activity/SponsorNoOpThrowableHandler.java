/*
 * Kotlin one-argument error callback that accepts a Throwable and ignores it. The single shared
 * INSTANCE is enough because it holds no state.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SponsorNoOpThrowableHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final SponsorNoOpThrowableHandler INSTANCE = new SponsorNoOpThrowableHandler();

    SponsorNoOpThrowableHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        // Only the non-null check runs here; a null argument throws at this point.
        Intrinsics.checkParameterIsNotNull(th, "it");
        return Unit.INSTANCE;
    }
}
