/*
 * Callback run with a selected NvsVideoClip that tells the ClipFragment the video duration changed
 * by calling its no-argument mOnVideoDurationChanged.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsVideoClip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClipSelectedCallback extends Lambda
        implements Function1 {
    final ClipFragment clipFragment;

    @Override
    public Object invoke(Object obj) {
        invoke((NvsVideoClip) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(NvsVideoClip it) {
        // The clip is only null-checked and is not passed on.
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.clipFragment.mOnVideoDurationChanged.invoke();
    }

    ClipSelectedCallback(ClipFragment fragment) {
        super(1);
        this.clipFragment = fragment;
    }
}
