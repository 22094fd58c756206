/*
 * Plays exactly one video clip. It finds where the clip starts on the activity's timeline and asks
 * the video fragment to play up to the clip's end.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsVideoClip;
import com.ixveno.light.timeline.util.TimelineUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EditPlayClipAction extends Lambda implements Function1 {
    final EditActivity activity;

    EditPlayClipAction(EditActivity editActivity) {
        super(1);
        this.activity = editActivity;
    }

    public Object invoke(Object obj) {
        invoke((NvsVideoClip) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(NvsVideoClip nvsVideoClip) {
        Intrinsics.checkParameterIsNotNull(nvsVideoClip, "it");
        long videoClipStartTime = TimelineUtil.getVideoClipStartTime(this.activity.getTimeline(), nvsVideoClip);
        double d = (double) videoClipStartTime;
        double trimDuration = (double) (nvsVideoClip.getTrimOut() - nvsVideoClip.getTrimIn());
        Double.isNaN(trimDuration);
        double speed = nvsVideoClip.getSpeed();
        Double.isNaN(d);
        // The clip's timeline length is its trimmed source length divided by speed. For example,
        // trimIn 0, trimOut 4,000,000 and speed 2 give 2,000,000. With a start of 1,000,000 the
        // end is 3,000,000, cast back to long.
        this.activity.getVideoFragment().startPlay(videoClipStartTime, (long) (d + (trimDuration / speed)), true);
    }
}
