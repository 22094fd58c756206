/*
 * Lazily builds a new timeline through TimelineUtil each time it is invoked; the provider is
 * stateless and shared.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.timeline.util.TimelineUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimelineProvider extends Lambda<NvsTimeline> implements Function0<NvsTimeline> {
    public static final TimelineProvider INSTANCE = new TimelineProvider();

    @Override
    public final NvsTimeline invoke() {
        return TimelineUtil.createTimeline();
    }

    TimelineProvider() {
        super(0);
    }
}
