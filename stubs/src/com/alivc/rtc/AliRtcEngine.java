// Stand-in for the AliRTC SDK (not served by any registry): an RTC engine with no media or network
// behind it. It keeps the call state (channel, role, what is published, mic and speaker settings,
// accompaniment) and reports joins, leaves, role changes and (un)publishing to the listener, so the
// app's live-room code runs; no remote user ever joins and no audio or video flows.
package com.alivc.rtc;

import android.content.Context;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.sdk.SophonSurfaceView;

import java.util.List;

public class AliRtcEngine {
    public enum AliRtcAudioTrack {
    }

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackCamera, AliRtcVideoTrackScreen
    }

    public enum AliRtcNetworkQuality {
    }

    public enum AliRtcAudioPlayingStatus {
    }

    public enum AliRtcOrientationMode {
        AliRtcOrientationModePortrait, AliRtcOrientationModeLandscapeLeft
    }

    public enum AliRtcRenderMode {
        AliRtcRenderModeClip
    }

    public enum AliRtcRenderMirrorMode {
        AliRtcRenderMirrorModeOnlyFront, AliRtcRenderMirrorModeAllDisable
    }

    public enum AliRtcVideoProfile {
        AliRTCSDK_Video_Profile_360_480P_15
    }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode;
        public AliRtcRenderMirrorMode mirrorMode;
    }

    public static class AliRtcAudioVolume {
        public String mUserId;
        public int mVolume;
    }

    public interface AliRtcAudioVolumeObserver {
        void onAudioVolume(List<AliRtcAudioVolume> volumes, int totalVolume);
    }

    private static AliRtcEngine instance;

    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify engineNotify;
    private String channel;
    private ALI_RTC_INTERFACE.AliRTCSDK_Client_Role role = ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_live;
    private boolean autoPublish;
    private boolean publishAudio = true;
    private boolean publishCamera = true;
    private boolean micMuted;
    private boolean speakerOn;
    private boolean audioOnly;
    private boolean frontCamera = true;
    private boolean previewing;
    private int recordingVolume = 100;
    private int playoutVolume = 100;
    private String accompanyUrl;
    private boolean accompanyPaused;
    private int accompanyVolume = 100;
    private AliRtcOrientationMode orientationMode = AliRtcOrientationMode.AliRtcOrientationModePortrait;

    private AliRtcEngine() {
    }

    /**
     * The context and extras are ignored, and every call returns the same engine until destroy
     * clears it.
     */
    public static synchronized AliRtcEngine getInstance(Context context, String extras) {
        if (instance == null) {
            instance = new AliRtcEngine();
        }
        return instance;
    }

    public static void setH5CompatibleMode(int mode) {
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.engineNotify = notify;
    }

    public void setChannelProfile(ALI_RTC_INTERFACE.AliRTCSDK_Channel_Profile profile) {
    }

    public void setVideoProfile(AliRtcVideoProfile profile, AliRtcVideoTrack track) {
    }

    public void setAudioOnlyMode(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    public void setAutoPublish(boolean autoPublish, boolean autoSubscribe) {
        this.autoPublish = autoPublish;
    }

    /**
     * Every join succeeds at once with result 0, whatever the auth info, and no server is
     * contacted as it is in the SDK; with autoPublish set, publishing then happens immediately.
     */
    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        channel = authInfo.getConferenceId();
        if (eventListener != null) {
            eventListener.onJoinChannelResult(0);
        }
        if (autoPublish) {
            publish();
        }
    }

    public void leaveChannel() {
        if (channel == null) {
            return;
        }
        channel = null;
        if (eventListener != null) {
            eventListener.onLeaveChannelResult(0);
        }
    }

    public boolean isInCall() {
        return channel != null;
    }

    /**
     * This always returns 0, and the listener is told only inside a channel and only when the role
     * really changes.
     */
    public int setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role newRole) {
        ALI_RTC_INTERFACE.AliRTCSDK_Client_Role oldRole = role;
        role = newRole;
        if (channel != null && oldRole != newRole && eventListener != null) {
            eventListener.onUpdateRoleNotify(oldRole, newRole);
        }
        return 0;
    }

    public void configLocalAudioPublish(boolean enable) {
        publishAudio = enable;
    }

    public void configLocalCameraPublish(boolean enable) {
        // Audio-only mode keeps camera publishing off: after setAudioOnlyMode(true), a call to
        // configLocalCameraPublish(true) still leaves it false.
        publishCamera = enable && !audioOnly;
    }

    /** Applies the configured streams: publishes them, or unpublishes when none is configured. */
    public void publish() {
        if (eventListener == null) {
            return;
        }
        // Outside a channel, publishing fails with -1; on success, the channel id is given as the
        // publish id.
        if (channel == null) {
            eventListener.onPublishResult(-1, "");
        } else if (publishAudio || publishCamera) {
            eventListener.onPublishResult(0, channel);
        } else {
            eventListener.onUnpublishResult(0);
        }
    }

    public void muteLocalMic(boolean mute) {
        micMuted = mute;
    }

    public void enableSpeakerphone(boolean enable) {
        speakerOn = enable;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public void setRecordingVolume(int volume) {
        recordingVolume = volume;
    }

    public void setPlayoutVolume(int volume) {
        playoutVolume = volume;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
    }

    public int setRemoteViewConfig(AliVideoCanvas canvas, String userId, AliRtcVideoTrack track) {
        return 0;
    }

    public void setDeviceOrientationMode(AliRtcOrientationMode mode) {
        orientationMode = mode;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /** There are no video frames, so the observer is never called. */
    public void RegisterTexturePreObserver(String userId, ALI_RTC_INTERFACE.AliTextureObserver observer) {
    }

    /** There is no audio, so the observer is never called. */
    public void RegisterAudioVolumeObserver(AliRtcAudioVolumeObserver observer) {
    }

    public void startAudioAccompany(String url, boolean onlyLocalPlay, boolean replaceMic, int loopCycles) {
        accompanyUrl = url;
        accompanyPaused = false;
    }

    public void stopAudioAccompany() {
        accompanyUrl = null;
        accompanyPaused = false;
    }

    public void pauseAudioAccompany() {
        accompanyPaused = accompanyUrl != null;
    }

    public void resumeAudioAccompany() {
        accompanyPaused = false;
    }

    public void setAudioAccompanyVolume(int volume) {
        accompanyVolume = volume;
    }

    /**
     * Leaving first sends onLeaveChannelResult if the engine is in a channel, and the next
     * getInstance then builds a new engine with default settings.
     */
    public void destroy() {
        leaveChannel();
        synchronized (AliRtcEngine.class) {
            instance = null;
        }
    }
}
