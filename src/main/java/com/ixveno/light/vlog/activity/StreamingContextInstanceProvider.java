/*
 * Stateless zero-argument function, shared through INSTANCE, that returns
 * NvsStreamingContext.getInstance() on each call without initialising the SDK itself.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextInstanceProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
  public static final StreamingContextInstanceProvider INSTANCE;

  @Override
  public final NvsStreamingContext invoke() {
    return NvsStreamingContext.getInstance();
  }

  StreamingContextInstanceProvider() {
    super(0);
  }

  static {
    // The single instance is created eagerly when the class loads.
    StreamingContextInstanceProvider provider = new StreamingContextInstanceProvider();
    INSTANCE = provider;
  }
}
