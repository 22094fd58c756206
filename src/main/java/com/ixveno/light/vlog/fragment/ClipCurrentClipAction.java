/*
 * A deferred action that takes the clip TimelineUtil.getCurrentVideoClip returns for the
 * fragment's mTimeline and passes it to the fragment's mOnVideoEdited callback.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.ixveno.light.timeline.util.TimelineUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClipCurrentClipAction extends Lambda implements Function0 {
    final ClipFragment fragment;

    @Override
    public Object invoke() {
        invokeCurrentClip();
        return Unit.INSTANCE;
    }

    public final void invokeCurrentClip() {
        // Both fields are read when the action runs, so the timeline and callback in place at that
        // moment are used.
        Function1 onVideoEdited = this.fragment.mOnVideoEdited;
        NvsTimeline timeline = this.fragment.mTimeline;
        NvsVideoClip currentVideoClip = TimelineUtil.getCurrentVideoClip(timeline);
        // A null clip throws here, before mOnVideoEdited runs, so the callback never receives
        // null.
        Intrinsics.checkExpressionValueIsNotNull(currentVideoClip, "TimelineUtil.getCurrentVideoClip(mTimeline)");
        onVideoEdited.invoke(currentVideoClip);
    }

    ClipCurrentClipAction(ClipFragment videoClipFragment) {
        super(0);
        this.fragment = videoClipFragment;
    }
}
