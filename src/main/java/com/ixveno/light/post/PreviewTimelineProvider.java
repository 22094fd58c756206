/*
 * Zero-argument function that returns the preview activity's timeline. Each invoke call runs
 * createTimeline again.
 */
package com.ixveno.light.post;

import com.meicam.sdk.NvsTimeline;

final class PreviewTimelineProvider extends kotlin.jvm.internal.Lambda<NvsTimeline> implements kotlin.jvm.functions.Function0<NvsTimeline> {
   final PostVideoPreviewActivity activity;
   @Override
   public final NvsTimeline invoke() {
      return this.activity.createTimeline();
   }

   PreviewTimelineProvider(PostVideoPreviewActivity activity) {
      super(0);
      this.activity = activity;
   }
}
