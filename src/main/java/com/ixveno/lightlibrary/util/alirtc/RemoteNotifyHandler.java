/*
 * Implements every AliRtcEngineNotify callback so initEngine can set it on the engine. The
 * callbacks it does not log, such as first-frame, stats, mute, bye and participant status events,
 * have empty bodies. All of its log lines use the AliRtcLiveManager tag at error level, so they
 * appear interleaved with the manager's and EngineEventHandler's messages.
 */
package com.ixveno.lightlibrary.util.alirtc;

import android.util.Log;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineNotify;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliStatusInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

/**
 * Receives notifications about remote participants. Only online, offline, unpublish,
 * track-available and subscription-change events are logged. None of them reach the manager or its
 * OnPartyListener.
 */
class RemoteNotifyHandler implements AliRtcEngineNotify{

    /**
     * Stored by the constructor but not read by any method here.
     */
    final AliRtcLiveManager manager;

    RemoteNotifyHandler(AliRtcLiveManager manager){
        this.manager=manager;
    }
    @Override
    public void onAudioPlayingStateChanged(AliRtcEngine.AliRtcAudioPlayingStatus aliRtcAudioPlayingStatus, int i) {

    }

    @Override
    public void onFirstFramereceived(String s, String s1, String s2, int i) {

    }

    @Override
    public void onFirstPacketReceived(String s, String s1, String s2, int i) {

    }

    @Override
    public void onFirstPacketSent(String s, String s1, String s2, int i) {

    }

    @Override
    public void onAliRtcStats(ALI_RTC_INTERFACE.AliRtcStats aliRtcStats) {

    }

    @Override
    public void onBye(int i) {

    }

    @Override
    public void onParticipantSubscribeNotify(AliSubscriberInfo[] aliSubscriberInfos, int i) {

    }

    @Override
    public void onParticipantUnsubscribeNotify(AliParticipantInfo[] aliParticipantInfos, int i) {

    }

    @Override
    public void onParticipantStatusNotify(AliStatusInfo[] aliStatusInfos, int i) {

    }

    @Override
    public void onSubscribeChangedNotify(String s, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
        // Only the string argument is logged; the audio and video track values are dropped.
        Log.e("AliRtcLiveManager","onSubscribeChangedNotify"+s);
    }

    @Override
    public void onRemoteTrackAvailableNotify(String s, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
        // Only the string is logged, as in onSubscribeChangedNotify; the track arguments are
        // ignored.
        Log.e("AliRtcLiveManager","onRemoteTrackAvailableNotify"+s);
    }

    @Override
    public void onFirstLocalVideoFrameDrawn() {

    }

    @Override
    public void onFirstRemoteVideoFrameDrawn(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {

    }

    @Override
    public void onRemoteUserOnLineNotify(String s) {
        // No state is kept about which remote users are present; the event exists only in the log.
        Log.e("AliRtcLiveManager","onRemoteUserOnLineNotify"+s);
    }

    @Override
    public void onRemoteUserOffLineNotify(String s) {
        Log.e("AliRtcLiveManager","onRemoteUserOffLineNotify"+s);
    }

    @Override
    public void onRemoteUserUnPublish(AliRtcEngine aliRtcEngine, String s) {
        // This is the only callback that also receives the engine, and that argument is not used.
        Log.e("AliRtcLiveManager","onRemoteUserUnPublish"+s);
    }

    @Override
    public void onUserAudioMuted(String s, boolean b) {

    }

    @Override
    public void onUserVideoMuted(String s, boolean b) {

    }

    @Override
    public void onUserAudioInterruptedBegin(String s) {

    }

    @Override
    public void onUserAudioInterruptedEnded(String s) {

    }

    @Override
    public void onUserWillResignActive(String s) {

    }

    @Override
    public void onUserWillBecomeActive(String s) {

    }
}
