/*
 * Receives the engine's status callbacks for the manager it was built with, treating a join or
 * publish result of 0 as success. A successful join calls onJoinChannelSuccess on the callback
 * thread, then posts EnableSpeakerTask to the main thread. A successful publish posts PublishTask.
 * Connection loss calls onConnectionLost on the callback thread. This handler does not call
 * onLeaveChannelSuccess.
 */
package com.ixveno.lightlibrary.util.alirtc;

import android.util.Log;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.ixveno.lightlibrary.util.MainThreadUtils;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

/**
 * Relays engine callbacks to the manager's OnPartyListener. Results other than join, publish and
 * connection loss are only logged or ignored.
 */
class EngineEventHandler implements AliRtcEngineEventListener{

    final AliRtcLiveManager manager;

    EngineEventHandler(AliRtcLiveManager manager){
        this.manager=manager;
    }
    @Override
    public void onOccurError(int i) {

    }

    @Override
    public void onOccurWarning(int i) {

    }

    @Override
    public void onJoinChannelResult(int result) {
        Log.e("AliRtcLiveManager","onJoinChannelResult"+result);
        // Any non-zero result is only logged, so neither the listener nor the speaker task runs.
        if (result == 0) {
            if(manager.partyListener!=null){
                manager.partyListener.onJoinChannelSuccess();
            }

            // Posted even when no listener is set, so the speaker and volume settings are
            // re-applied after every successful join.
            MainThreadUtils.post(new EnableSpeakerTask(EngineEventHandler.this));
        }
    }

    @Override
    public void onLeaveChannelResult(int result) {
        Log.e("AliRtcLiveManager","onLeaveChannelResult"+result);
    }

    @Override
    public void onPublishResult(int result, String s) {
        Log.e("AliRtcLiveManager","onPublishResult"+result);
        if (result == 0) {
            if(manager.partyListener!=null){
                // Only the null check happens on the callback thread; onPublish itself is deferred
                // to the main thread through PublishTask.
                MainThreadUtils.post(new PublishTask(EngineEventHandler.this));
            }
        }
    }

    @Override
    public void onUnpublishResult(int result) {
        Log.e("AliRtcLiveManager","onUnpublishResult"+result);
    }

    @Override
    public void onSubscribeResult(String s, int i, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack) {
        Log.e("AliRtcLiveManager","onSubscribeResult"+s);
    }

    @Override
    public void onUnsubscribeResult(int result, String s) {
        Log.e("AliRtcLiveManager","onUnsubscribeResult"+result);
    }

    @Override
    public void onPerformanceLow() {

    }

    @Override
    public void onPermormanceRecovery() {

    }

    @Override
    public void onConnectionLost() {
        // Forwarded at once on the engine's callback thread, unlike publish, which is posted to
        // the main thread.
        if(manager.partyListener!=null){
            manager.partyListener.onConnectionLost();
        }
    }

    @Override
    public void onTryToReconnect() {

    }

    @Override
    public void onConnectionRecovery() {

    }

    @Override
    public void onNetworkQualityChanged(String s, AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality, AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality1) {

    }

    @Override
    public void onNetworkQualityProbeTest(AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality) {

    }

    @Override
    public void onUpdateRoleNotify(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role aliRTCSDK_Client_Role, ALI_RTC_INTERFACE.AliRTCSDK_Client_Role aliRTCSDK_Client_Role1) {

    }
}
