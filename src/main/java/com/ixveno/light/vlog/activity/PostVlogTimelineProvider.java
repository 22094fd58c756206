/*
 * Returns the timeline built by the activity's initTimeline. Each invoke calls initTimeline again
 * rather than reusing an earlier timeline.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsTimeline;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PostVlogTimelineProvider extends Lambda<NvsTimeline> implements Function0<NvsTimeline> {
    final PostVlogActivity activity;

    PostVlogTimelineProvider(PostVlogActivity postVlogActivity) {
        super(0);
        this.activity = postVlogActivity;
    }

    public final NvsTimeline invoke() {
        return this.activity.initTimeline();
    }
}
