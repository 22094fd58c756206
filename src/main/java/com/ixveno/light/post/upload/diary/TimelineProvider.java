/*
 * Stateless singleton factory that creates a timeline through TimelineUtil. VideoCreator's lazy
 * wrapper calls it at most once, so each creator uses a single timeline.
 */
package com.ixveno.light.post.upload.diary;

import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.timeline.util.TimelineUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimelineProvider extends Lambda<NvsTimeline> implements Function0<NvsTimeline> {
    public static final TimelineProvider INSTANCE;

    @Override
    public final NvsTimeline invoke() {
        return TimelineUtil.createTimeline();
    }

    TimelineProvider() {
        super(0);
    }

    static {
        INSTANCE = new TimelineProvider();
    }
}
