/*
 * Returns whatever NvsStreamingContext.getInstance() gives on each invoke and creates nothing
 * itself. Its single shared INSTANCE serves as the supplier.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextFactory extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    public static final StreamingContextFactory INSTANCE = new StreamingContextFactory();

    StreamingContextFactory() {
        super(0);
    }

    @Override
    public final NvsStreamingContext invoke() {
        return NvsStreamingContext.getInstance();
    }
}
