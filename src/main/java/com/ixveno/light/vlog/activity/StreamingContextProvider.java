/*
 * Zero-argument function that gets the streaming context by passing the preview activity to
 * StreamingInitializer.init on each invoke, so any caching or handling of repeat initialisation is
 * left to that initializer.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
  @Override
  public final NvsStreamingContext invoke() {
    return StreamingInitializer.init(this.vlogPreviewActivity);
  }

  StreamingContextProvider(VlogPreviewActivity activity) {
    super(0);
    this.vlogPreviewActivity = activity;
  }

  final VlogPreviewActivity vlogPreviewActivity;
}
