/*
 * Shared single-argument callback for an NvsVideoClip that does no work beyond a not-null check.
 * Passing null throws, and any clip returns Unit.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsVideoClip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpVideoClipLambda extends Lambda implements Function1 {
    public static final NoOpVideoClipLambda INSTANCE = new NoOpVideoClipLambda();

    public final void invoke(NvsVideoClip clip) {
        Intrinsics.checkParameterIsNotNull(clip, "it");
    }

    NoOpVideoClipLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object clip) {
        this.invoke((NvsVideoClip)clip);
        return Unit.INSTANCE;
    }
}
