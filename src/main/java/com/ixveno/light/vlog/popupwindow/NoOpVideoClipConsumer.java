/*
 * Shared one-argument Kotlin callback that takes an NvsVideoClip and ignores it, returning Unit.
 */
package com.ixveno.light.vlog.popupwindow;

import com.meicam.sdk.NvsVideoClip;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpVideoClipConsumer extends Lambda implements Function1 {
    public static final NoOpVideoClipConsumer INSTANCE = new NoOpVideoClipConsumer();

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts its argument, so any non-NvsVideoClip argument throws
        // ClassCastException.
        invoke((NvsVideoClip) obj);
        return Unit.INSTANCE;
    }

    NoOpVideoClipConsumer() {
        super(1);
    }

    public final void invoke(NvsVideoClip nvsVideoClip) {
        // Rejecting null is all this does.
        Intrinsics.checkParameterIsNotNull(nvsVideoClip, "it");
    }
}
