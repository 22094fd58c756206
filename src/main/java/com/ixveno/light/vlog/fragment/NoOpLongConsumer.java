/*
 * Long callback that ignores its value, shared as a single instance.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpLongConsumer extends Lambda
        implements Function1 {
    public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer();

    @Override
    public Object invoke(Object obj) {
        // The value is unboxed from any Number before being ignored.
        invoke(((Number) obj).longValue());
        return Unit.INSTANCE;
    }

    NoOpLongConsumer() {
        super(1);
    }

    public final void invoke(long value) {

    }
}
