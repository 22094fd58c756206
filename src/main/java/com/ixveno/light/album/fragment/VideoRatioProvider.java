/*
 * Computes, on each call, the ratio that TimelineUtil derives from the cover fragment's video
 * file. getVideoRatio gives Java callers the same value as a plain int.
 */
package com.ixveno.light.album.fragment;

import com.ixveno.light.timeline.util.TimelineUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoRatioProvider extends Lambda<Integer> implements Function0<Integer> {
    final AlbumCoverFragment fragment;

    @Override
    public Integer invoke() {
        // The int ratio is boxed to fit the Function0<Integer> return.
        return this.getVideoRatio();
    }

    public final int getVideoRatio() {
        // The video file is read from the fragment on every call, so a changed file produces a new
        // ratio instead of a cached one.
        return TimelineUtil.getVideoRatio(this.fragment.getVideoFile());
    }

    VideoRatioProvider(AlbumCoverFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
