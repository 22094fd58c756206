/*
 * Stateless Kotlin Function1 over Disposable, shared through INSTANCE, whose only action is
 * rejecting a null argument; it can fill the subscribeCallback slot of the QaInfo observers.
 */
package com.ixveno.light.network;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default onSubscribe handler that ignores the disposable.
final class SubscribeNoOpConsumer extends Lambda implements Function1 {
    public static final SubscribeNoOpConsumer INSTANCE = new SubscribeNoOpConsumer();

    SubscribeNoOpConsumer() {
        // Passes arity 1 to Kotlin's Lambda base, matching the single argument of invoke.
        super(1);
    }

    public final void invoke(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "it");
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Disposable) p1);
        return Unit.INSTANCE;
    }
}
