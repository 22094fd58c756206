/*
 * Each invoke returns the result of StreamingInitializer.init for the cover fragment's activity.
 * The activity field is read when the function runs, not when this object is built, so it must be
 * set by then.
 */
package com.ixveno.light.album.fragment;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    final AlbumCoverFragment fragment;

    @Override
    public final NvsStreamingContext invoke() {
        return StreamingInitializer.init(this.fragment.activity);
    }

    StreamingContextProvider(AlbumCoverFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
