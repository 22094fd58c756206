/*
 * Creates the streaming context for the post-vlog screen by calling StreamingInitializer.init with
 * the activity. Each invoke calls init again, so callers that need one shared context must keep
 * the returned value.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PostVlogEngineProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    final PostVlogActivity activity;

    PostVlogEngineProvider(PostVlogActivity postVlogActivity) {
        super(0);
        this.activity = postVlogActivity;
    }

    public final NvsStreamingContext invoke() {
        return StreamingInitializer.init(this.activity);
    }
}
