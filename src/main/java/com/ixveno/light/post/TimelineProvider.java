/*
 * Zero-argument function that delegates to the video cover activity's createTimeline, calling it
 * once per invoke.
 */
package com.ixveno.light.post;

import com.meicam.sdk.NvsTimeline;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimelineProvider extends Lambda<NvsTimeline> implements Function0<NvsTimeline> {
    final VideoCoverActivity activity;

    TimelineProvider(VideoCoverActivity activity) {
        // Arity zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final NvsTimeline invoke() {
        return this.activity.createTimeline();
    }
}
