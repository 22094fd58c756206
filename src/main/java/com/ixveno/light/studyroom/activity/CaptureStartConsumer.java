/*
 * Timer tick handler for the live room that saves the duration, registers the activity's listener
 * for RTC bitmap reads and turns capture on; it does not use the tick value.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.lightlibrary.BaseApplication;

import io.reactivex.functions.Consumer;

class CaptureStartConsumer implements Consumer<Long> {
  final LiveRoomActivity activity;

  CaptureStartConsumer(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Long tick) throws Exception {
    activity.saveDkDuration();
    AliRtcManager.getInstance().setmOnReadBitmapListener(activity.rtcEventListener);
    AliRtcManager.getInstance().setCapture(true);
    // When the global checkStream flag is set, every tick closes the room.
    if (BaseApplication.checkStream)
      activity.onRoomClosed(); 
  }
}
