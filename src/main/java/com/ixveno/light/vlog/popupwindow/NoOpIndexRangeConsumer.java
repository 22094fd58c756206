/*
 * Shared two-argument Kotlin callback that unboxes both arguments to int and ignores them,
 * returning Unit.
 */
package com.ixveno.light.vlog.popupwindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NoOpIndexRangeConsumer extends Lambda implements Function2 {
    public static final NoOpIndexRangeConsumer INSTANCE = new NoOpIndexRangeConsumer();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments must be Numbers, or the cast throws; intValue narrows a Long or Double
        // before it is discarded.
        invoke(((Number) obj).intValue(), ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    NoOpIndexRangeConsumer() {
        super(2);
    }

    public final void invoke(int i, int i2) {
    }
}
