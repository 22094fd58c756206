/*
 * Zero-argument function that supplies VlogCoverActivity's NvsStreamingContext. On each invoke it
 * returns whatever StreamingInitializer.init gives for that activity.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CoverStreamingContextFactory extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    final VlogCoverActivity activity;

    @Override
    public final NvsStreamingContext invoke() {
        return StreamingInitializer.init(this.activity);
    }

    CoverStreamingContextFactory(VlogCoverActivity vlogCoverActivity) {
        super(0);
        this.activity = vlogCoverActivity;
    }
}
