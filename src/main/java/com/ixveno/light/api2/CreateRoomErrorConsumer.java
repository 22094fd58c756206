/*
 * Forwards each error from an RxJava stream to a stored Kotlin one-argument callback.
 */
package com.ixveno.light.api2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CreateRoomErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final Function1 onError;

    @Override
    public final void accept(Throwable th) {
        Function1 oneArgFunction = this.onError;
        // A null throwable fails here with an exception, before the callback runs.
        Intrinsics.checkExpressionValueIsNotNull(th, "it");
        oneArgFunction.invoke(th);
    }

    CreateRoomErrorConsumer(Function1 onError) {
        this.onError = onError;
    }
}
