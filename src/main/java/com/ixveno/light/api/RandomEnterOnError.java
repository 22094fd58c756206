/*
 * An RxJava Consumer that passes each accepted Throwable on to the wrapped Kotlin error callback.
 */
package com.ixveno.light.api;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RandomEnterOnError<T> implements Consumer<Throwable> {
    final Function1<? super Throwable, Unit> callback;

    @Override
    public final void accept(Throwable it) {
        Function1 function = this.callback;
        // A null throwable throws here before the callback runs.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        function.invoke(it);
    }

    RandomEnterOnError(Function1<? super Throwable, Unit> callback) {
        this.callback = callback;
    }
}
