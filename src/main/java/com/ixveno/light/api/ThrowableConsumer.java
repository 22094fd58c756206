/*
 * RxJava Consumer of Throwable that passes each error unchanged to a Kotlin callback, for use as
 * an onError handler.
 */
package com.ixveno.light.api;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class ThrowableConsumer<T> implements Consumer<Throwable>
{
    final Function1 callback;

    @Override
    public final void accept(Throwable th) {
        callback.invoke(th);
    }

    ThrowableConsumer(Function1 callback)
    {
        this.callback = callback;
    }
}
