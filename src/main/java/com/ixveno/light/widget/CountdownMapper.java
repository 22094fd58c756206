/*
 * RxJava mapper that turns an elapsed tick count into remaining time by subtracting it from the
 * window's deadline.
 */
package com.ixveno.light.widget;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class CountdownMapper<T, R> implements Function<T, R> {
    final LoginCheckPopupWindow window;

    @Override
    public Object apply(Object value) {
        return apply((Long) value);
    }

    public final long apply(Long it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // For example, deadline 60 and tick 15 give 45.
        return window.deadline - it;
    }

    CountdownMapper(LoginCheckPopupWindow window) {
        this.window = window;
    }
}
