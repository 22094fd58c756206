/*
 * Receives the RTC engine's session callbacks and passes the ones it handles to the manager's
 * partyListener, mostly by posting small Runnable tasks to the main thread. It reads shared state
 * from the AliRtcManager it was built with: partyListener, channelName and engine. A lost
 * connection notifies the listener directly and also posts an event on the event bus. A successful
 * join sets up audio output, and publish, unpublish, subscribe and role changes are relayed
 * through the task classes.
 */
package com.ixveno.light.rtc;

import android.util.Log;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.MainThreadUtils;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

class AliRtcEventListener implements AliRtcEngineEventListener {

    /**
     * Shared with the posted tasks, which read manager.partyListener through this field when they
     * run rather than when they are posted.
     */
    final AliRtcManager manager;

    AliRtcEventListener(AliRtcManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectionRecovery() {

    }

    @Override
    public void onConnectionLost() {
        if (manager.partyListener != null) {
            manager.partyListener.onConnectionLost();
        }
        // Posted after the listener call whether or not a listener exists, so bus subscribers
        // learn of the loss even without a partyListener.
        EventBusHelper.post(new EventMessage<>(90000009));
    }

    @Override
    public void onTryToReconnect() {

    }

    @Override
    public void onJoinChannelResult(int result) {
        Log.e("AliRtcManager", "onJoinChannelResult"+ result);
        // Only result 0 counts as a successful join; any other code is only logged.
        if (result == 0) {
            MainThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (manager.partyListener != null) {
                        manager.partyListener.onJoinChannelSuccess(manager.channelName,  BaseApplication.app.getUid());
                    }
                    // Speakerphone and both volumes are set to these values after every successful
                    // join, even when no partyListener is set.
                    manager.engine.enableSpeakerphone(true);
                    manager.engine.setPlayoutVolume(100);
                    manager.engine.setRecordingVolume(100);

                }
            });

        }
    }

    @Override
    public void onOccurWarning(int warn) {

    }

    @Override
    public void onOccurError(int error) {

    }

    @Override
    public void onPerformanceLow() {

    }

    @Override
    public void onPermormanceRecovery() {

    }

    @Override
    public void onLeaveChannelResult(int result) {
        Log.e("AliRtcManager", "onLeaveChannelResult"+result);
    }

    @Override
    public void onNetworkQualityProbeTest(AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality) {

    }

    @Override
    public void onNetworkQualityChanged(String s, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality) {

    }

    @Override
    public void onPublishResult(int result, String s) {
        Log.e("AliRtcManager", "onPublishResult"+result);
        if (manager.partyListener != null) {
            // Every result code is forwarded, not just 0; the task captures it here and looks up
            // partyListener again when it runs.
            MainThreadUtils.post(new PublishResultTask (this, result));
        }
    }

    @Override
    public void onUnpublishResult(int result) {
        Log.e("AliRtcManager", "onUnpublishResult"+result);
        // Only a successful unpublish (0) moves the user back to the audience role through
        // UnpublishSuccessTask.
        if (result == 0) {
           if (manager.partyListener != null) {
               MainThreadUtils.post (new UnpublishSuccessTask (this));
           }
        }
    }

    @Override
    public void onSubscribeResult(String s, int result, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcAudioTrack audioTrack) {
        Log.e("AliRtcManager", "onSubscribeResult"+s);
        // There is no null check here because SubscribeResultTask stores the user in userInfos
        // first and then checks partyListener itself.
        MainThreadUtils.runOnMainThread(new SubscribeResultTask(this,s, videoTrack, audioTrack));
    }

    @Override
    public void onUnsubscribeResult(int result, String s) {
        Log.e("AliRtcManager", "onUnsubscribeResult"+result);
    }

    @Override
    public void onUpdateRoleNotify(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role oldRole, ALI_RTC_INTERFACE.AliRTCSDK_Client_Role newRole) {
        Log.e("AliRtcManager", "onUpdateRoleNotify"+ oldRole.name());
        Log.e("AliRtcManager", "onUpdateRoleNotify"+ newRole.name());
        // Only a switch to the interactive role is forwarded; any other new role is only logged.
        if (newRole == ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_Interactive) {
            if (manager.partyListener != null) {
                MainThreadUtils.post (new InteractiveRoleTask (this));
            }
        }
    }

}
