/*
 * Callback that finishes an FxClip before it is recorded in a MusicFragment. It sets the clip's
 * out point to its in point plus its duration, cut back to the timeline's length, and then adds
 * the clip as a record.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.dataInfo.FxClip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClipDurationClamp extends Lambda
        implements Function1 {
    final MusicFragment musicFragment;

    @Override
    public Object invoke(Object obj) {
        invoke((FxClip) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(FxClip it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Example: an in point of 2,000,000 with a duration of 5,000,000 gives 7,000,000. On a
        // 6,000,000-long timeline that value is clamped to 6,000,000.
        long outPoint = it.getInPoint() + it.getDuration();
        if (outPoint > this.musicFragment.mTimeline.getDuration()) {
            outPoint = this.musicFragment.mTimeline.getDuration();
        }
        it.setOutPoint(outPoint);
        // The record is added only after the out point is set, so it carries the clamped end.
        this.musicFragment.addRecord(it);
    }

    ClipDurationClamp(MusicFragment fragment) {
        super(1);
        this.musicFragment = fragment;
    }
}
