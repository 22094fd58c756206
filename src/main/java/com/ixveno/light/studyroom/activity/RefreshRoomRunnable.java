/*
 * Deferred task that reruns the activity's RTC room refresh for its current roomChannel, passing
 * false as the flag.
 */
package com.ixveno.light.studyroom.activity;

class RefreshRoomRunnable implements Runnable {

    final LiveRoomActivity activity;
    RefreshRoomRunnable( LiveRoomActivity activity) {
        this.activity=activity;
    }
    @Override
    public void run() {
        activity. onRefreshRoomAliRtc(activity.roomChannel, false);
    }
}
