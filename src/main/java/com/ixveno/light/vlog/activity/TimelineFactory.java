/*
 * Stateless singleton no-argument function whose every invoke builds a new NvsTimeline through
 * TimelineUtil.createTimeline, so a caller wanting one timeline must keep the result.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.timeline.util.TimelineUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimelineFactory extends Lambda<NvsTimeline> implements Function0<NvsTimeline> {
    public static final TimelineFactory INSTANCE = new TimelineFactory();

    TimelineFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final NvsTimeline invoke() {
        return TimelineUtil.createTimeline();
    }
}
