/*
 * Reads the videoPath string extra from the IntercomPostVideoActivity's launch intent; the result
 * is null when the extra is absent.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoPathProvider extends Lambda<String> implements Function0<String> {
   final IntercomPostVideoActivity activity;

   @Override
   public final String invoke() {
      return this.activity.getIntent().getStringExtra("videoPath");
   }

   VideoPathProvider(IntercomPostVideoActivity activity) {
      super(0);
      this.activity = activity;
   }
}
