// Stand-in for the AliRTC SDK (not served by any registry): engine events.
package com.alivc.rtc;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

/**
 * Of these callbacks, the engine here calls only the join, leave, publish, unpublish and
 * role-change ones.
 */
public interface AliRtcEngineEventListener {
    void onOccurError(int error);

    void onOccurWarning(int warning);

    void onJoinChannelResult(int result);

    void onLeaveChannelResult(int result);

    void onPublishResult(int result, String publishId);

    void onUnpublishResult(int result);

    void onSubscribeResult(String userId, int result, AliRtcEngine.AliRtcVideoTrack videoTrack,
                           AliRtcEngine.AliRtcAudioTrack audioTrack);

    void onUnsubscribeResult(int result, String userId);

    void onPerformanceLow();

    void onPermormanceRecovery();

    void onConnectionLost();

    void onTryToReconnect();

    void onConnectionRecovery();

    void onNetworkQualityChanged(String userId, AliRtcEngine.AliRtcNetworkQuality upQuality,
                                 AliRtcEngine.AliRtcNetworkQuality downQuality);

    void onNetworkQualityProbeTest(AliRtcEngine.AliRtcNetworkQuality quality);

    void onUpdateRoleNotify(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role oldRole,
                            ALI_RTC_INTERFACE.AliRTCSDK_Client_Role newRole);
}
