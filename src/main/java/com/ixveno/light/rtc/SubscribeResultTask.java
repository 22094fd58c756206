/*
 * Records a subscribed remote user and then reports that user's tracks, running as the task
 * created by the subscribe callback.
 */
package com.ixveno.light.rtc;

import com.alivc.rtc.AliRtcEngine;
import com.ixveno.light.studyroom.bean.LiveRoomUserBean;

class SubscribeResultTask implements Runnable {

    final AliRtcEventListener listener;
    final String userId;
    final AliRtcEngine.AliRtcVideoTrack videoTrack;
    final AliRtcEngine.AliRtcAudioTrack audioTrack;

    SubscribeResultTask (AliRtcEventListener listener, String userId, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcAudioTrack audioTrack) {
         this.listener = listener;
         this.userId = userId;
         this.videoTrack = videoTrack;
         this.audioTrack = audioTrack;
    }

    @Override
    public void run() {
        // The SDK user id must be numeric, or parseInt throws before anything is stored.
        int uid = Integer.parseInt (userId);
        LiveRoomUserBean userBean = new LiveRoomUserBean ();
        // The view is taken from whatever surfaceViews holds under the same uid.
        userBean.view = listener.manager.surfaceViews.get (uid);
        userBean.uid = uid;
        // The user is stored before the listener is told, so onTrackChange can already find it in
        // userInfos; a later subscribe for the same uid puts a new bean under that key.
        listener.manager.userInfos.put (uid, userBean);
        if (listener.manager.partyListener != null) {
            listener.manager.partyListener.onTrackChange (uid, videoTrack, audioTrack);
        }
    }
}
