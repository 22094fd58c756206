/*
 * Zero-argument Kotlin function that builds the record activity's streaming context through
 * StreamingInitializer.init. Each invoke call runs init again.
 */
package com.ixveno.light.treehole.intercom;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecordStreamingContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    final IntercomRecordActivity activity;

    @Override
    public final NvsStreamingContext invoke() {
        return StreamingInitializer.init(this.activity);
    }

    RecordStreamingContextProvider(IntercomRecordActivity intercomRecordActivity) {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
        this.activity = intercomRecordActivity;
    }
}
