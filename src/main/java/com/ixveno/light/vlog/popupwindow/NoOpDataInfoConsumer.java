/*
 * Shared one-argument Kotlin callback that takes an FxClip and ignores it, returning Unit.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.vlog.dataInfo.FxClip;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpDataInfoConsumer extends Lambda implements Function1 {
    public static final NoOpDataInfoConsumer INSTANCE = new NoOpDataInfoConsumer();

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts its argument, so anything other than an FxClip throws
        // ClassCastException.
        invoke((FxClip) obj);
        return Unit.INSTANCE;
    }

    NoOpDataInfoConsumer() {
        super(1);
    }

    public final void invoke(FxClip fxClip) {
        // This null check is the method's only effect.
        Intrinsics.checkParameterIsNotNull(fxClip, "it");
    }
}
