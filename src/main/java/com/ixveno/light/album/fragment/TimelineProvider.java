/*
 * A no-argument function object whose every invoke asks the cover fragment's getTimeline for the
 * NvsTimeline, so the value always comes from the fragment at call time.
 */
package com.ixveno.light.album.fragment;

import com.meicam.sdk.NvsTimeline;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimelineProvider extends Lambda<NvsTimeline> implements Function0<NvsTimeline> {
    final AlbumCoverFragment fragment;

    @Override
    public final NvsTimeline invoke() {
        return this.fragment.getTimeline();
    }

    TimelineProvider(AlbumCoverFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
