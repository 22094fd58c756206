/*
 * Returns the NvsStreamingContext singleton from getInstance on every invoke, so holders of this
 * supplier share one context.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextSupplier extends Lambda<NvsStreamingContext>
        implements Function0<NvsStreamingContext> {
    public static final StreamingContextSupplier INSTANCE = new StreamingContextSupplier();

    @Override
    public final NvsStreamingContext invoke() {
        return NvsStreamingContext.getInstance();
    }

    StreamingContextSupplier() {
        super(0);
    }
}
