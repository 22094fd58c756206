/*
 * Zero-argument function that returns a streaming context by calling StreamingInitializer.init
 * with the video cover activity. Each invoke makes its own call to init.
 */
package com.ixveno.light.post;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    final VideoCoverActivity activity;

    StreamingContextProvider(VideoCoverActivity activity) {
        // Zero is the arity, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final NvsStreamingContext invoke() {
        return StreamingInitializer.init(this.activity);
    }
}
