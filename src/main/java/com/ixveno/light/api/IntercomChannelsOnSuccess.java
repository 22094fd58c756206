/*
 * An RxJava Consumer that forwards each IntercomChannelsBean it accepts to the stored Kotlin
 * callback.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.IntercomChannelsBean;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class IntercomChannelsOnSuccess<T> implements Consumer<IntercomChannelsBean> {
    final Function1<? super IntercomChannelsBean, Unit> callback;

    @Override
    public final void accept(IntercomChannelsBean it) {
        Function1 function = this.callback;
        // Throws on a null bean, so the callback is never invoked with null.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        function.invoke(it);
    }

    IntercomChannelsOnSuccess(Function1<? super IntercomChannelsBean, Unit> callback) {
        this.callback = callback;
    }
}
