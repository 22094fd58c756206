/*
 * Zero-argument Kotlin function whose invoke builds a new VideoListAdapter each time. The shared
 * INSTANCE keeps no state.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.VideoListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoListAdapterFactory extends Lambda<VideoListAdapter> implements Function0<VideoListAdapter> {
    public static final VideoListAdapterFactory INSTANCE = new VideoListAdapterFactory();

    @Override
    public final VideoListAdapter invoke() {
        return new VideoListAdapter();
    }

    VideoListAdapterFactory() {
        super(0);
    }
}
