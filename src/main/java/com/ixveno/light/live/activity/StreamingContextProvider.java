/*
 * Hands out the NvsStreamingContext singleton as a Kotlin no-argument function, fetching it on
 * every call through one shared provider instance.
 */
package com.ixveno.light.live.activity;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    public static final StreamingContextProvider INSTANCE = new StreamingContextProvider();

    @Override
    public final NvsStreamingContext invoke() {
        return NvsStreamingContext.getInstance();
    }

    StreamingContextProvider() {
        super(0);
    }
}
