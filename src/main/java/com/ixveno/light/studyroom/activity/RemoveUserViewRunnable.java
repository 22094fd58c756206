/*
 * Removes a user's video surface from the video panel, then drops it from the RTC manager. The
 * surface is looked up and removed from the panel before the manager's entry is dropped.
 * Afterwards the mic list visibility and the video view order are recomputed.
 */
package com.ixveno.light.studyroom.activity;

import android.util.Log;

import com.ixveno.light.rtc.AliRtcManager;

class RemoveUserViewRunnable implements Runnable {
    final RtcEventListener outer;
    final int userId;

    RemoveUserViewRunnable(RtcEventListener rtcEventListener, int userId) {
        this.outer=rtcEventListener;
        this.userId=userId;
    }

    @Override
    public void run() {
        outer.activity.videoPanel.removeView(AliRtcManager.getInstance().getSurfaceView(userId));

        Log.e("Allven", "lrlVidioPannel   onUserOffline : remove user    ==================" + this.userId);

        AliRtcManager.getInstance().removeSurfaceView(userId);
        outer.activity. updateMicListVisibility();
        outer.activity. resetVideoViewOrder();
    }
}
