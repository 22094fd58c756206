/*
 * An RxJava Consumer that passes each IntercomRoomBean it accepts on to the wrapped Kotlin
 * callback.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RandomEnterOnSuccess<T> implements Consumer<IntercomRoomBean> {
    final Function1<? super IntercomRoomBean, Unit> callback;

    @Override
    public final void accept(IntercomRoomBean it) {
        Function1 function = this.callback;
        // Throws on a null bean, so the callback only sees non-null rooms.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        function.invoke(it);
    }

    RandomEnterOnSuccess(Function1<? super IntercomRoomBean, Unit> callback) {
        this.callback = callback;
    }
}
