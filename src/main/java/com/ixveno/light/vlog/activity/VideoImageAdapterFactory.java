/*
 * Stateless singleton no-argument function whose every invoke returns a new VideoImageAdapter, so
 * a caller needing one shared adapter must keep the first result.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.VideoImageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoImageAdapterFactory extends Lambda<VideoImageAdapter> implements Function0<VideoImageAdapter> {
    public static final VideoImageAdapterFactory INSTANCE = new VideoImageAdapterFactory();

    VideoImageAdapterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final VideoImageAdapter invoke() {
        return new VideoImageAdapter();
    }
}
