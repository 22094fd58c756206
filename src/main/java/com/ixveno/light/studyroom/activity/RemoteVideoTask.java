/*
 * Sets up one remote user's video on the UI thread. If the RTC manager already tracks the user,
 * that user's current surface view is first removed from the video panel. Remote video is then set
 * up for the given track, and the activity re-adds surface views, updates mic list visibility and
 * resets the video order.
 */
package com.ixveno.light.studyroom.activity;

import com.alivc.rtc.AliRtcEngine;
import com.ixveno.light.rtc.AliRtcManager;

class RemoteVideoTask implements Runnable {
    final RtcEventListener owner;
    final int userId;
    final AliRtcEngine.AliRtcVideoTrack videoTrack;
    @Override
    public void run() {
        if (AliRtcManager.getInstance().isContainsUser(userId)) {
            owner.activity.videoPanel.indexOfChild(AliRtcManager.getInstance().getSurfaceView(userId));
            owner.activity.videoPanel.removeView(AliRtcManager.getInstance().getSurfaceView(userId));
        }
        // Setup runs after the removal, so the user's previous surface view is already detached
        // from the panel when addSurfaceViews runs.
        AliRtcManager.getInstance().setupRemoteVideo(owner.activity, userId, videoTrack);
        owner.activity.addSurfaceViews();
        owner.activity.updateMicListVisibility();
        owner.activity.resetVideoViewOrder();
    }

    RemoteVideoTask(RtcEventListener l, int i, AliRtcEngine.AliRtcVideoTrack track) {
        owner = l;
        userId = i;
        videoTrack = track;
    }
}
