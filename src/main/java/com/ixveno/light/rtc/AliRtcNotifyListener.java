/*
 * Handles the engine's participant and stream notifications, but only the events for a remote user
 * leaving change any state; the others log or do nothing. When a remote user goes offline or stops
 * publishing, the user id string is parsed as an int. If the manager tracks that uid, the uid is
 * removed from manager.userInfos and partyListener.onUserOffline is called. Both events go through
 * the same steps, so a user who only unpublishes is reported to the listener exactly as one who
 * left.
 */
package com.ixveno.light.rtc;

import android.util.Log;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineNotify;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliStatusInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

class AliRtcNotifyListener implements AliRtcEngineNotify {

    final AliRtcManager manager;

    AliRtcNotifyListener(AliRtcManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribeChangedNotify(String s, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        Log.e("AliRtcManager", "onSubscribeChangedNotify"+s);
    }

    @Override
    public void onParticipantSubscribeNotify(AliSubscriberInfo[] aliSubscriberInfos, int i) {

    }

    @Override
    public void onParticipantUnsubscribeNotify(AliParticipantInfo[] aliParticipantInfos, int i) {

    }

    @Override
    public void onRemoteTrackAvailableNotify(String s, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
        Log.e("AliRtcManager", "onRemoteTrackAvailableNotify"+s);
    }

    @Override
    public void onParticipantStatusNotify(AliStatusInfo[] aliStatusInfos, int i) {

    }

    @Override
    public void onFirstRemoteVideoFrameDrawn(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {

    }

    @Override
    public void onFirstLocalVideoFrameDrawn() {

    }

    @Override
    public void onFirstPacketReceived(String s, String s1, String s2, int i) {

    }

    @Override
    public void onFirstPacketSent(String s, String s1, String s2, int i) {

    }

    @Override
    public void onFirstFramereceived(String s, String s1, String s2, int i) {

    }

    @Override
    public void onUserWillResignActive(String s) {

    }

    @Override
    public void onUserWillBecomeActive(String s) {

    }

    @Override
    public void onRemoteUserOnLineNotify(String s) {
        Log.e("AliRtcManager", "onRemoteUserOnLineNotify"+s);
    }

    @Override
    public void onRemoteUserOffLineNotify(String s) {
        Log.e("AliRtcManager", "onRemoteUserOffLineNotify"+s);
        // User ids arrive as strings, and a non-numeric id makes parseInt throw
        // NumberFormatException before any state changes.
        int uid = Integer.parseInt(s);
        // Unknown uids are ignored, so onUserOffline fires only for users the manager was
        // tracking.
        if (manager.isContainsUser(uid)) {
            manager.userInfos.remove(uid);
            if (manager.partyListener != null) {
                manager.partyListener.onUserOffline(uid);
            }
        }
    }

    @Override
    public void onRemoteUserUnPublish(AliRtcEngine aliRtcEngine, String s) {
        Log.e("AliRtcManager", "onRemoteUserUnPublish"+s);
        // Unpublishing is handled the same as going offline: the entry is dropped and
        // onUserOffline fires.
        int uid = Integer.parseInt(s);
        if (manager.isContainsUser(uid)) {
            manager.userInfos.remove(uid);
            if (manager.partyListener != null) {
                manager.partyListener.onUserOffline(uid);
            }
        }
    }

    @Override
    public void onAudioPlayingStateChanged(AliRtcEngine.AliRtcAudioPlayingStatus aliRtcAudioPlayingStatus, int i) {

    }

    @Override
    public void onUserAudioMuted(String s, boolean b) {

    }

    @Override
    public void onUserAudioInterruptedBegin(String s) {

    }

    @Override
    public void onUserAudioInterruptedEnded(String s) {

    }

    @Override
    public void onUserVideoMuted(String s, boolean b) {

    }

    @Override
    public void onAliRtcStats(ALI_RTC_INTERFACE.AliRtcStats aliRtcStats) {

    }

    @Override
    public void onBye(int i) {

    }
}
