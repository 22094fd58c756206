/*
 * One-argument function that turns a progress value into a seek on the cover timeline.
 */
package com.ixveno.light.post;

final class VideoCoverSeekListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final VideoCoverActivity videoCoverActivity;

   @Override
   public Object invoke(Object value) {
      // Generic entry: it unboxes the Number to float, delegates to the float overload and returns
      // Unit.
      this.invoke(((Number)value).floatValue());
      return kotlin.Unit.INSTANCE;
   }

   public final void invoke(float progress) {
      // Progress times the timeline duration, plus 0.5 and then truncated, rounds non-negative
      // values: 0.25 of 8,000,000 microseconds seeks to 2,000,000.
      this.videoCoverActivity.seekTimeline((long)(progress * (float)this.videoCoverActivity.getTimeline().getDuration() + 0.5F));
   }

   VideoCoverSeekListener(VideoCoverActivity activity) {
      super(1);
      this.videoCoverActivity = activity;
   }
}
