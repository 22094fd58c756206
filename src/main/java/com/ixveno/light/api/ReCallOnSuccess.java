/*
 * An RxJava Consumer that passes each IntercomAutoSearchBean it accepts on to the wrapped Kotlin
 * callback.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.intercom.IntercomAutoSearchBean;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ReCallOnSuccess<T> implements Consumer<IntercomAutoSearchBean> {
    final Function1<? super IntercomAutoSearchBean, Unit> callback;

    @Override
    public final void accept(IntercomAutoSearchBean it) {
        Function1 function = this.callback;
        // Throws on a null bean, so the callback only sees non-null results.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        function.invoke(it);
    }

    ReCallOnSuccess(Function1<? super IntercomAutoSearchBean, Unit> callback) {
        this.callback = callback;
    }
}
