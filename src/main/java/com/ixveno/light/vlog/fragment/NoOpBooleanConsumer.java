/*
 * Boolean callback that does nothing, shared as a single stateless instance.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpBooleanConsumer extends Lambda
        implements Function1 {
    /**
     * This instance holds no state, so one copy serves every caller.
     */
    public static final NoOpBooleanConsumer INSTANCE = new NoOpBooleanConsumer();

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    NoOpBooleanConsumer() {
        super(1);
    }

    /**
     * The value is accepted and dropped.
     */
    public final void invoke(boolean value) {

    }
}
