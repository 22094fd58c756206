/*
 * Adapts a Kotlin no-argument function into an RxJava Long consumer: each emitted value simply
 * runs the action, and the value itself is ignored.
 */
package com.ixveno.light.adapter;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

final class ActionConsumer<T> implements Consumer<Long> {
    final Function0 action;

    @Override
    public final void accept(Long it) {
        this.action.invoke();
    }

    ActionConsumer(final Function0 action) {
        this.action = action;
    }
}
