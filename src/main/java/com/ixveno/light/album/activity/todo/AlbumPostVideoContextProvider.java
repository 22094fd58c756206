/*
 * Supplies the video post screen's streaming context by calling StreamingInitializer.init with the
 * activity when this provider is invoked, not when it is constructed.
 */
package com.ixveno.light.album.activity.todo;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumPostVideoContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    final AlbumPostVideoActivity activity;

    @Override
    public final NvsStreamingContext invoke() {
        return StreamingInitializer.init(this.activity);
    }

    AlbumPostVideoContextProvider(AlbumPostVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
