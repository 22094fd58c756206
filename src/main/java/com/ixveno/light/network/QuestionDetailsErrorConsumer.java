/*
 * Error Consumer that turns a Throwable into its message text for a Function1 callback.
 */
package com.ixveno.light.network;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class QuestionDetailsErrorConsumer<T> implements Consumer<Throwable> {
    final Function1 callback;

    QuestionDetailsErrorConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable th) {
        // String.valueOf turns a null message into the text "null", so the callback always
        // receives a non-null String.
        this.callback.invoke(String.valueOf(th.getMessage()));
    }
}
