/*
 * An RxJava Consumer that relays each MoodMatchBean it accepts to the stored Kotlin success
 * callback.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.MoodMatchBean;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MoodMatchOnSuccess<T> implements Consumer<MoodMatchBean> {
    final Function1<? super MoodMatchBean, Unit> callback;

    @Override
    public final void accept(MoodMatchBean it) {
        Function1 function = this.callback;
        // A null bean throws here, so the callback always gets a value.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        function.invoke(it);
    }

    MoodMatchOnSuccess(Function1<? super MoodMatchBean, Unit> callback) {
        this.callback = callback;
    }
}
