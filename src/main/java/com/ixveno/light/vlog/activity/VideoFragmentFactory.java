/*
 * Stateless singleton no-argument function whose every invoke returns a new VideoFragment, so a
 * caller needing one shared fragment must keep the first result.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.fragment.VideoFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoFragmentFactory extends Lambda<VideoFragment> implements Function0<VideoFragment> {
    public static final VideoFragmentFactory INSTANCE = new VideoFragmentFactory();

    VideoFragmentFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final VideoFragment invoke() {
        return new VideoFragment();
    }
}
