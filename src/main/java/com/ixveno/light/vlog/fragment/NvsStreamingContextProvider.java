/*
 * Shared provider that returns NvsStreamingContext.getInstance() on every call, fetching the
 * engine instance at call time rather than holding it.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NvsStreamingContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    public static final NvsStreamingContextProvider INSTANCE = new NvsStreamingContextProvider();

    @Override
    public final NvsStreamingContext invoke() {
        return NvsStreamingContext.getInstance();
    }

    NvsStreamingContextProvider() {
        super(0);
    }
}
