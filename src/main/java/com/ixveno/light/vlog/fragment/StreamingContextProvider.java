/*
 * Supplier of the NvsStreamingContext singleton; each call fetches it again through getInstance.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextProvider extends Lambda<NvsStreamingContext>
        implements Function0<NvsStreamingContext> {
    public static final StreamingContextProvider INSTANCE = new StreamingContextProvider();

    @Override
    public final NvsStreamingContext invoke() {
        return NvsStreamingContext.getInstance();
    }

    StreamingContextProvider() {
        super(0);
    }
}
