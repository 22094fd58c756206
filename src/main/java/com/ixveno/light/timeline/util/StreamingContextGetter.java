/*
 * Zero-argument Kotlin function whose stateless INSTANCE returns NvsStreamingContext.getInstance()
 * at each call, so callers get the context current at call time instead of a stored reference.
 */
package com.ixveno.light.timeline.util;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextGetter extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    public static final StreamingContextGetter INSTANCE = new StreamingContextGetter();

    StreamingContextGetter() {
        super(0);
    }

    @Override
    public final NvsStreamingContext invoke() {
        return NvsStreamingContext.getInstance();
    }
}
