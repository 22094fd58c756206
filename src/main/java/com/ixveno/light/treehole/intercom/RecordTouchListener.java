/*
 * Touch listener that ends an active recording when the finger lifts or the gesture is cancelled.
 */
package com.ixveno.light.treehole.intercom;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class RecordTouchListener implements View.OnTouchListener {
   final IntercomRecordActivity activity;

   RecordTouchListener(IntercomRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      Intrinsics.checkExpressionValueIsNotNull(event, "event");
      // ACTION_UP or ACTION_CANCEL while recording stops the recording
      if(((event.getAction() & 255) == 1 || (event.getAction() & 255) == 3) && this.activity.isRecording()) {
         this.activity.stopRecord();
         // Consuming this event keeps the view from also handling it as a click.
         return true;
      }
      // Other events, and releases when not recording, pass through to the view's normal click and
      // long-press handling.
      return false;
   }
}
