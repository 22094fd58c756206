/*
 * Zero-argument function that returns the NvsStreamingContext produced by
 * StreamingInitializer.init for the preview activity. Each invoke call runs the initializer again,
 * so a caller that needs one shared context must keep the first result.
 */
package com.ixveno.light.post;

import com.meicam.sdk.NvsStreamingContext;

import com.ixveno.light.timeline.util.StreamingInitializer;

final class PreviewStreamingContextInitializer extends kotlin.jvm.internal.Lambda<NvsStreamingContext> implements kotlin.jvm.functions.Function0<NvsStreamingContext> {
   final PostVideoPreviewActivity activity;
   @Override
   public final NvsStreamingContext invoke() {
      return StreamingInitializer.init(this.activity);
   }

   PreviewStreamingContextInitializer(PostVideoPreviewActivity activity) {
      // Arity 0 matches the Function0 interface.
      super(0);
      this.activity = activity;
   }
}
