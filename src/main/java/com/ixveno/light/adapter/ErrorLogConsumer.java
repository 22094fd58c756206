/*
 * Stateless RxJava error consumer, shared through INSTANCE, that logs each throwable's message at
 * verbose level under the tag zwp; a null message is logged as "null".
 */
package com.ixveno.light.adapter;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable it) {
        Log.v("zwp", String.valueOf(it.getMessage()));
    }
}
