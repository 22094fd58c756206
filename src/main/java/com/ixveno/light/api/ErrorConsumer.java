/*
 * RxJava Consumer that hands each throwable it receives to a Kotlin one-argument callback.
 */
package com.ixveno.light.api;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ErrorConsumer<T> implements Consumer<Throwable> {
    final Function1 callback;

    ErrorConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable th) {
        Function1 oneArgFunction = this.callback;
        // Throws if the throwable is null, so the callback only ever sees a real error.
        Intrinsics.checkExpressionValueIsNotNull(th, "it");
        oneArgFunction.invoke(th);
    }
}
