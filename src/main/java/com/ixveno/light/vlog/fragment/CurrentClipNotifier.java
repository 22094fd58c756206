/*
 * No-argument action that looks up the video clip at the current position of the ClipFragment's
 * timeline and passes it to the fragment's mOnVideoEdited callback.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsVideoClip;
import com.ixveno.light.timeline.util.TimelineUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CurrentClipNotifier extends Lambda
        implements Function0 {
    final ClipFragment clipFragment;

    @Override
    public Object invoke() {
        notifyCurrent();
        return Unit.INSTANCE;
    }

    public final void notifyCurrent() {
        Function1 onVideoEdited = this.clipFragment.mOnVideoEdited;
        // TimelineUtil picks the clip from mTimeline at call time, so the clip reported follows
        // the latest playhead.
        NvsVideoClip currentVideoClip = TimelineUtil.getCurrentVideoClip(this.clipFragment.mTimeline);
        // If no clip is found here, this check throws before mOnVideoEdited is invoked.
        Intrinsics.checkExpressionValueIsNotNull(currentVideoClip, "TimelineUtil.getCurrentVideoClip(mTimeline)");
        onVideoEdited.invoke(currentVideoClip);
    }

    CurrentClipNotifier(ClipFragment fragment) {
        super(0);
        this.clipFragment = fragment;
    }
}
