/*
 * Lazily creates a new video fragment on each call; the factory captures nothing, so one shared
 * instance is used.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.fragment.VideoFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoFragmentFactory extends Lambda<VideoFragment> implements Function0<VideoFragment> {
    public static final VideoFragmentFactory INSTANCE = new VideoFragmentFactory();

    @Override
    public final VideoFragment invoke() {
        return new VideoFragment();
    }

    VideoFragmentFactory() {
        super(0);
    }
}
