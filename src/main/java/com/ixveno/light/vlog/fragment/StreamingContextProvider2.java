/*
 * Stateless no-argument lambda, shared through its INSTANCE field, that returns whatever
 * NvsStreamingContext.getInstance() yields on each call, so callers can look up the SDK context
 * lazily.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextProvider2 extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
   public static final StreamingContextProvider2 INSTANCE = new StreamingContextProvider2();

   StreamingContextProvider2() {
      super(0);
   }

   @Override
   public final NvsStreamingContext invoke() {
      return NvsStreamingContext.getInstance();
   }
}
