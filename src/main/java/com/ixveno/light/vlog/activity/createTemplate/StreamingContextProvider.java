/*
 * Lazily supplies the Meishe SDK's shared streaming context; the provider itself holds no state.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    public static final StreamingContextProvider INSTANCE = new StreamingContextProvider();

    @Override
    public final NvsStreamingContext invoke() {
        // getInstance returns the SDK's process-wide context rather than building one.
        return NvsStreamingContext.getInstance();
    }

    StreamingContextProvider() {
        super(0);
    }
}
