/*
 * Kotlin no-argument function that gets the streaming context by calling StreamingInitializer.init
 * with the edit fragment's activity. Each invoke makes that call again.
 */
package com.ixveno.light.treehole.fragment;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class StreamingContextProvider extends
        Lambda<NvsStreamingContext>
        implements Function0<NvsStreamingContext> {
    final VideoEditFragment fragment;

    public final NvsStreamingContext invoke() {
        return StreamingInitializer.init(fragment.activity);
    }

    StreamingContextProvider(VideoEditFragment editFragment) {
        super(0);
        this.fragment = editFragment;
    }
}
