/*
 * Keeps one RTC engine for the whole process and wraps its calls for a live room. `init` builds
 * the engine and registers the same three listener objects on it, each created with this manager.
 * Callers then set the role (and optionally the channel) and call `joinChannel`. `setupLocalVideo`
 * and `setupRemoteVideo` wrap each video surface in an inflated layout and store it in
 * `surfaceViews` by user id, where the screen reads it back. Many methods use `engine` without a
 * null check, so they need `init` first, and `destory` or `init` throw the old engine away.
 */
package com.ixveno.light.rtc;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.google.gson.JsonObject;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.AudioVolumeBO;
import com.ixveno.light.studyroom.bean.LiveRoomUserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;
import com.ixveno.lightlibrary.hashsearch.BeautyFilter;
import com.ixveno.lightlibrary.hashsearch.GlBitmapReader;
import com.ixveno.lightlibrary.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.sdk.SophonSurfaceView;

public class AliRtcManager {


    /**
     * Created on the first `getInstance` call; the constructor is private, so this field is the
     * only way callers reach the manager.
     */
    public static AliRtcManager aliRtcManager;

    /**
     * Null until `init` runs and again after `destory`. `muteLocalAudioStream`, `muteMic`,
     * `setupLocalVideo`, `startPublish`, `startAudioMixing` and the orientation setters
     * dereference it directly.
     */
    AliRtcEngine engine;

    private String channelId;

    /**
     * Read only by `joinChannel` to choose the auto-publish setting; `setRoleType` must run before
     * the join for a new value to count.
     */
    private int roleType = 3;

    String channelName;

    protected GlBitmapReader.ReadBitmapListener readBitmapListener;

    /**
     * Null until `setupLocalVideo` builds it with blur and colour levels both at 1.0.
     */
    BeautyFilter beautyProcessor;

    PartyListener partyListener;

    /**
     * Uid to room user; `getmUserInfo` hands out this same map, so callers fill it, and
     * `clearData` empties it.
     */
    Map<Integer, LiveRoomUserBean> userInfos = new HashMap<>();

    /**
     * The three listeners are built once and given this manager, so every engine `createEngine`
     * makes reports to the same objects.
     */
    private AliRtcEngineEventListener eventListener = new AliRtcEventListener(this);

    private AliRtcEngineNotify notifyListener = new AliRtcNotifyListener(this);

    /**
     * Registered only when the engine is created in audio-only mode.
     */
    private AliRtcEngine.AliRtcAudioVolumeObserver volumeObserver = new AudioVolumeListener(this);

    /**
     * -1 means no accompaniment is playing; `startAudioMixing` stores the caller's id and
     * `stopAudioMixing` resets it.
     */
    private int currentAudio = -1;

    boolean capturing = false;

    boolean uploading = false;


    /**
     * Each value is a layout whose child 0 is the video surface; the local user sits under
     * `BaseApplication.app.getUid()`.
     */
    SparseArray<RelativeLayout> surfaceViews = new SparseArray<>();

    public static AliRtcManager getInstance() {

        // Checked again inside the lock so two threads racing past the first check still create
        // just one manager.
        if (null == aliRtcManager) {
            synchronized (AliRtcManager.class) {
                if (null == aliRtcManager) {

                    aliRtcManager = new AliRtcManager();
                }
            }
        }
        return aliRtcManager;
    }


    /**
     * Empties only the uid maps; the engine and the channel are left as they are.
     */
    public void clearData() {
        if (userInfos != null) {
            userInfos.clear();
        }
        if (surfaceViews != null) {
            surfaceViews.clear();
        }
    }

    /**
     * Leaves the channel before destroying the engine, then nulls it so a later `init` builds a
     * fresh one.
     */
    public void destory() {
        if (engine != null) {
            engine.leaveChannel();
            engine.destroy();
            engine = null;
        }
    }

    public int getCurrentPlayAudio() {
        return currentAudio;
    }

    public RelativeLayout getLocalSurfaceView() {
        RelativeLayout relativeLayout = surfaceViews.get(BaseApplication.app.getUid());
        return relativeLayout;
    }

    public RelativeLayout getSurfaceView(int uid) {
        RelativeLayout relativeLayout = surfaceViews.get(uid);
        return relativeLayout;
    }

    public SparseArray<RelativeLayout> getmSurfaceViews() {
        return surfaceViews;

    }

    public Map<Integer, LiveRoomUserBean> getmUserInfo() {

        return userInfos;
    }

    /**
     * Destroys any earlier engine without leaving its channel first, then builds the new one.
     */
    public void init(boolean isVideo) {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
        createEngine(isVideo);
    }

    public boolean isContainsUser(int uid) {
        if (userInfos != null) {
            return userInfos.containsKey(uid);
        }
        return false;
    }

    /**
     * Returns null when `init` has not run, so chained calls must check the result. The conference
     * id comes from the auth info's channel id, not from `setChannelInfo`.
     */
    public AliRtcManager joinChannel(RtcAuthInfo rtcAuthInfo) {
        if (engine == null) {
            return null;
        }
        AliRtcAuthInfo aliRtcAuthInfo = new AliRtcAuthInfo();
        aliRtcAuthInfo.setAppid(rtcAuthInfo.getAppId());
        aliRtcAuthInfo.setNonce(rtcAuthInfo.getNonce());
        aliRtcAuthInfo.setTimestamp(rtcAuthInfo.getTimestamp());
        aliRtcAuthInfo.setUserId(rtcAuthInfo.getUserId());
        aliRtcAuthInfo.setGslb(rtcAuthInfo.getGslb());
        aliRtcAuthInfo.setToken(rtcAuthInfo.getToken());
        aliRtcAuthInfo.setConferenceId(rtcAuthInfo.getChannelId());
        // role types 1 and 2 publish automatically
        if (roleType == 2 || roleType == 1) {
            Log.e("AliRtcManager", "setAutoPublish");
            engine.setAutoPublish(true, true);
        } else {
            engine.setAutoPublish(false, true);
        }


        // The same user id is passed again as the second argument.
        engine.joinChannel(aliRtcAuthInfo, rtcAuthInfo.getUserId());
        Log.e("AliRtcManager", "joinChannel");
        return this;

    }

    public void leaveChannel() {
        if (engine != null) {
            // Leaves only while a call is active, so calling it twice or before joining does
            // nothing.
            if (engine.isInCall()) {

                engine.leaveChannel();
            }
        }
    }

    public void muteLocalAudioStream(boolean enable) {
        engine.muteLocalMic(enable);
    }


    /**
     * Mutes by setting the recording volume to 0; unmuting returns to 100, the value
     * `createEngine` sets.
     */
    public void muteMic(boolean muted) {

        if (muted) {
            engine.setRecordingVolume(0);
        } else {
            engine.setRecordingVolume(100);
        }
    }

    public void pauseAudio() {

        if (engine != null) {
            engine.pauseAudioAccompany();
        }

    }

    /**
     * Only drops the map entry; the layout is not detached from any parent here.
     */
    public void removeSurfaceView(int uid) {
        surfaceViews.remove(uid);
    }

    public void resumeAudio() {
        if (engine != null) {

            engine.resumeAudioAccompany();
        }
    }

    public void setCapture(boolean value) {
        capturing = value;
    }

    public AliRtcManager setChannelInfo(String id, String name) {
        this.channelId = id;
        this.channelName = name;
        return this;
    }

    public void setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role clientRole) {
        if (engine != null) {
            int code = engine.setClientRole(clientRole);
            Log.e("AliRtcManager", "setClientRole :" + clientRole.name() + " " + code);
            Log.e("AliRtcManager", "isSpeakerOn:" + engine.isSpeakerOn());
        }
    }

    public AliRtcManager setOnPartyListener(PartyListener partyListener) {
        this.partyListener = partyListener;
        return this;
    }

    /**
     * Needs an engine; `setupLocalVideo` calls this itself before starting the preview.
     */
    public void setOrientationLandscape() {
        engine.setDeviceOrientationMode(AliRtcEngine.AliRtcOrientationMode.AliRtcOrientationModeLandscapeLeft);
    }

    public void setOrientationPortrait() {
        engine.setDeviceOrientationMode(AliRtcEngine.AliRtcOrientationMode.AliRtcOrientationModePortrait);
    }

    public AliRtcManager setRoleType(int role) {
        this.roleType = role;
        return this;
    }

    public void setUpload(boolean value) {
        this.uploading = value;
    }

    public void setmOnReadBitmapListener(GlBitmapReader.ReadBitmapListener listener) {
        this.readBitmapListener = listener;
    }

    /**
     * Builds the local camera view, starts the preview in landscape and then creates the beauty
     * filter and registers the texture observer. A second call replaces the stored layout for the
     * local uid.
     */
    public AliRtcManager setupLocalVideo(Context context, boolean isVoice) {

        AliRtcEngine.AliVideoCanvas aliVideoCanvas_player = new AliRtcEngine.AliVideoCanvas();
        SophonSurfaceView vp1 = new SophonSurfaceView(context);
        vp1.setZOrderOnTop(true);
        vp1.setZOrderMediaOverlay(true);
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_liveroom_content, null);
        layout.addView(vp1, 0);
        // Stored before the engine is configured so `getLocalSurfaceView` returns it as soon as
        // this returns.
        surfaceViews.put(BaseApplication.app.getUid(), layout);
        aliVideoCanvas_player.view = vp1;
        aliVideoCanvas_player.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;
        aliVideoCanvas_player.mirrorMode = AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeOnlyFront;
        engine.setLocalViewConfig(aliVideoCanvas_player, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        setOrientationLandscape();
        int code = engine.startPreview();
        Log.e("AliRtcManager", "preview" + code);
        // Child 0 is the surface added above.
        layout.getChildAt(0).setVisibility(View.VISIBLE);
        beautyProcessor = new BeautyFilter.Builder(context).inputTextureType(0).build();
        beautyProcessor.onBlurLevelSelected(1.0f);
        beautyProcessor.onColorLevelSelected(1.0f);
        engine.RegisterTexturePreObserver("", new TextureListener(this));


        return this;
    }

    /**
     * Builds a view for one remote user's track and stores it under that uid, replacing any
     * earlier layout for the same uid. Unlike the local view, mirroring is off.
     */
    public AliRtcManager setupRemoteVideo(Context context, int uid, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
        AliRtcEngine.AliVideoCanvas aliVideoCanvas_1 = new AliRtcEngine.AliVideoCanvas();
        SophonSurfaceView vp1 = new SophonSurfaceView(context);
        vp1.setZOrderOnTop(true);
        vp1.setZOrderMediaOverlay(true);

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_liveroom_content, null);
        layout.addView(vp1, 0);
        surfaceViews.put(uid, layout);

        aliVideoCanvas_1.view = vp1;
        aliVideoCanvas_1.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;
        aliVideoCanvas_1.mirrorMode = AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllDisable;
        // Tapping the tile passes this uid to the click handler.
        layout.setOnClickListener(new SafeClickListener(this, uid));

        // The SDK user id is the decimal string of uid, e.g. 42 becomes "42". A view shows one
        // track: the shared screen when that is the track given, else the camera.
        AliRtcEngine.AliRtcVideoTrack track = aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen
                ? AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen : AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera;
        int code = engine.setRemoteViewConfig(aliVideoCanvas_1, uid + "", track);

        Log.e("AliRtcManager", "setupRemoteVideo uid =" + uid + " code=" + code);
        return this;
    }

    /**
     * The id is stored before the engine call, so `getCurrentPlayAudio` reports it even if
     * starting playback fails.
     */
    public void startAudioMixing(String url, int id) {
        this.currentAudio = id;
        engine.startAudioAccompany(url, false, false, -1);

        engine.setAudioAccompanyVolume(100);
    }

    /**
     * Does nothing without an engine; any exception from the engine is printed and swallowed.
     */
    public void startPreview() {
        if (engine == null) {
            return;
        }
        try {

            engine.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * `value` only controls the camera; audio is always set to publish, so false gives an
     * audio-only stream. `publish()` applies the two settings.
     */
    public void startPublish(boolean value) {
        Log.e("AliRtcManager", "startPublish publish");
        if (value) {
            engine.configLocalCameraPublish(true);
        } else {
            engine.configLocalCameraPublish(false);
        }
        engine.configLocalAudioPublish(true);
        engine.publish();
    }

    public void stopAudioMixing() {
        currentAudio = -1;
        engine.stopAudioAccompany();
    }

    public void stopPreview() {
        if (engine == null) {
            return;
        }
        try {
            engine.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off both camera and audio, then calls `publish()` so the engine applies the change.
     */
    public void stopPublish() {
        if (engine != null) {
            engine.configLocalCameraPublish(false);
            engine.configLocalAudioPublish(false);
            engine.publish();
        }
    }

    /**
     * The stored flag defaults to true and is flipped before the engine switches, keyed per local
     * uid, e.g. key "SP_CAMERA_CONFIG-42" for uid 42.
     */
    public void switchCamera() {
        if (engine == null) {
            return;
        }
        boolean isFrontCamera = SpUtils.getBoolean("SP_CAMERA_CONFIG", "SP_CAMERA_CONFIG-" + BaseApplication.app.getUid(), true);
        SpUtils.saveBoolean("SP_CAMERA_CONFIG", "SP_CAMERA_CONFIG-" + BaseApplication.app.getUid(), !isFrontCamera);
        engine.switchCamera();
    }

    private AliRtcManager() {
    }

    /**
     * Sets the static compatibility mode and a JSON config before getting the engine, then
     * attaches the listeners and the interactive-live profile. Video mode sets the camera profile;
     * audio mode turns on audio-only and adds the volume observer.
     */
    private void createEngine(boolean isVideo) {
        AliRtcEngine.setH5CompatibleMode(1);


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_specified_video_preprocess", "TRUE");

        engine = AliRtcEngine.getInstance(BaseApplication.app.getApplicationContext(), jsonObject.toString());
        engine.setRtcEngineEventListener(eventListener);
        engine.setRtcEngineNotify(notifyListener);

        engine.setChannelProfile(ALI_RTC_INTERFACE.AliRTCSDK_Channel_Profile.AliRTCSDK_Interactive_live);
        if (isVideo) {
            AliRtcEngine.AliRtcVideoProfile profile = AliRtcEngine.AliRtcVideoProfile.AliRTCSDK_Video_Profile_360_480P_15;
            engine.setVideoProfile(profile, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            engine.setAudioOnlyMode(false);

        } else {
            engine.setAudioOnlyMode(true);
            engine.RegisterAudioVolumeObserver(volumeObserver);

        }


        // Speaker on and both volumes at 100, so `muteMic(false)` returns to this starting level.
        engine.enableSpeakerphone(true);

        engine.setRecordingVolume(100);
        engine.setPlayoutVolume(100);


    }

    /**
     * Callbacks for the screen that owns the room; this class only stores it through
     * `setOnPartyListener` and calls none of them itself.
     */
    public interface PartyListener {
        void change2Audience();

        void change2Interactive();

        void onAudioVolume(ArrayList<AudioVolumeBO> audioVolumeBOs, int totalVolume);

        void onConnectionInterrupted();

        void onConnectionLost();

        void onGetRemoteVideo(int uid);

        void onJoinChannelSuccess(String channelId, int usrId);

        void onLeaveChannelSuccess();

        void onPublish(int code);

        void onTrackChange(int uid, AliRtcEngine.AliRtcVideoTrack oldTrack, AliRtcEngine.AliRtcAudioTrack newTrack);

        void onUserJoined(int uid, int current);

        void onUserOffline(int uid);
    }


}
