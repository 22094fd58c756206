// Stand-in for the AliRTC SDK (not served by any registry): notifications about remote users and
// media.
package com.alivc.rtc;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliStatusInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

/**
 * The engine here keeps the registered object but never calls any of these methods, since no
 * remote user or media exists.
 */
public interface AliRtcEngineNotify {
    void onAudioPlayingStateChanged(AliRtcEngine.AliRtcAudioPlayingStatus status, int errorCode);

    void onFirstFramereceived(String callId, String streamLabel, String trackLabel, int timeCost);

    void onFirstPacketReceived(String callId, String streamLabel, String trackLabel, int timeCost);

    void onFirstPacketSent(String callId, String streamLabel, String trackLabel, int timeCost);

    void onAliRtcStats(ALI_RTC_INTERFACE.AliRtcStats stats);

    void onBye(int code);

    void onParticipantSubscribeNotify(AliSubscriberInfo[] subscribers, int count);

    void onParticipantUnsubscribeNotify(AliParticipantInfo[] participants, int count);

    void onParticipantStatusNotify(AliStatusInfo[] statuses, int count);

    void onSubscribeChangedNotify(String userId, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                  AliRtcEngine.AliRtcVideoTrack videoTrack);

    void onRemoteTrackAvailableNotify(String userId, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                      AliRtcEngine.AliRtcVideoTrack videoTrack);

    void onFirstLocalVideoFrameDrawn();

    void onFirstRemoteVideoFrameDrawn(String userId, AliRtcEngine.AliRtcVideoTrack videoTrack);

    void onRemoteUserOnLineNotify(String userId);

    void onRemoteUserOffLineNotify(String userId);

    void onRemoteUserUnPublish(AliRtcEngine engine, String userId);

    void onUserAudioMuted(String userId, boolean muted);

    void onUserVideoMuted(String userId, boolean muted);

    void onUserAudioInterruptedBegin(String userId);

    void onUserAudioInterruptedEnded(String userId);

    void onUserWillResignActive(String userId);

    void onUserWillBecomeActive(String userId);
}
