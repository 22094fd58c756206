/*
 * Timer tick handler that shows the time elapsed since the activity's createTime in the learn-time
 * text.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.util.TimeUtils;

import io.reactivex.functions.Consumer;

class DurationTimerConsumer implements Consumer<Long> {
  final LiveRoomActivity activity;

  DurationTimerConsumer(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Long elapsed) throws Exception {
    // Wall-clock time replaces the tick count: a createTime 90000 ms in the past gives 90000. If
    // createTime is ahead of the clock, the negative difference is clamped to 0.
    elapsed = Long.valueOf(System.currentTimeMillis() - activity.createTime);
    if (elapsed.longValue() < 0L)
      elapsed = Long.valueOf(0L); 
    activity.learnTimeText.setText(TimeUtils.formatDuration(elapsed.longValue(), true));
  }
}
