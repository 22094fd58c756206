/*
 * Gets a timeline from TimelineUtil.createTimeline and then sets the audio gain of the clips on
 * its first video track according to each clip's video type. The shared INSTANCE keeps no state;
 * each invoke returns the timeline that createTimeline produced.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.ixveno.light.timeline.util.TimelineUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CoverTimelineFactory extends Lambda<NvsTimeline> implements Function0<NvsTimeline> {
    public static final CoverTimelineFactory INSTANCE = new CoverTimelineFactory();

    @Override
    public final NvsTimeline invoke() {
        NvsTimeline createTimeline = TimelineUtil.createTimeline();
        NvsVideoTrack videoTrackByIndex = createTimeline.getVideoTrackByIndex(0);
        // A timeline without a first video track is returned as it came.
        if (videoTrackByIndex != null) {
            int clipCount = videoTrackByIndex.getClipCount();
            // clipCount is read once before the loop; the loop only changes gains, so the count
            // stays valid.
            for (int i = 0; i < clipCount; i++) {
                NvsVideoClip clipByIndex = videoTrackByIndex.getClipByIndex(i);
                Intrinsics.checkExpressionValueIsNotNull(clipByIndex, "videoClip");
                // Silence every clip whose video type is not 1
                if (clipByIndex.getVideoType() != 1) {
                    // Zero gain on both the left and right channels silences the clip completely.
                    clipByIndex.setVolumeGain(0.0f, 0.0f);
                }
            }
        }
        return createTimeline;
    }

    CoverTimelineFactory() {
        super(0);
    }
}
