/*
 * Wraps one AliRtcEngine for interactive live video behind a lazily created shared instance. init
 * must run first. setupLocalVideo, setClientRole and the orientation setters use the engine field
 * directly. Only joinChannel, leaveChannel, switchCamera and destory check it for null.
 * setupLocalVideo creates the preview surface and a BeautyFilter and registers a TextureObserver,
 * which reads the capture and upload flags and the bitmap listener held here. EngineEventHandler
 * relays join, publish and connection-loss results to partyListener.
 */
package com.ixveno.lightlibrary.util.alirtc;

import android.content.Context;
import android.util.Log;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.google.gson.JsonObject;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;
import com.ixveno.lightlibrary.hashsearch.BeautyFilter;
import com.ixveno.lightlibrary.hashsearch.GlBitmapReader;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.sdk.SophonSurfaceView;

public class AliRtcLiveManager {

    public interface OnPartyListener {
        void onJoinChannelSuccess();

        void onLeaveChannelSuccess();

        void onPublish();

        void onConnectionLost();
    }


    /**
     * Shared instance, created on the first getInstance call.
     */
    public static AliRtcLiveManager aliRtcLiveManager;

    private AliRtcEngineEventListener engineListener = new EngineEventHandler(this);

    private AliRtcEngineNotify engineNotify = new RemoteNotifyHandler(this);

    /**
     * Package-private so the handlers in this package can reach it. It is null until init and
     * again after destory.
     */
    AliRtcEngine engine;
    private SophonSurfaceView surfaceView;
    OnPartyListener partyListener;
    BeautyFilter beautyFilter;
    protected GlBitmapReader.ReadBitmapListener readBitmapListener;
    /**
     * One-shot requests read by TextureObserver: when either is true, the next processed frame is
     * read back and both are reset to false.
     */
    boolean capture = false,upload = false;

    public static AliRtcLiveManager getInstance(){
        if(aliRtcLiveManager == null)
            synchronized (AliRtcLiveManager.class){
                if (aliRtcLiveManager == null)
                    aliRtcLiveManager = new AliRtcLiveManager();
            }
        return aliRtcLiveManager;
    }

    /**
     * Nulling engine makes later joinChannel calls return null until init creates the engine
     * again.
     */
    public void destory(){
        if(engine!=null) {
            engine.leaveChannel();
            engine.destroy();
            engine=null;
        }

    }

    public SophonSurfaceView getSurfaceView(){
        return surfaceView;
    }

    public void init(){
        initEngine();
    }

    /**
     * Returns null when no engine exists. Otherwise it copies each auth field into an
     * AliRtcAuthInfo, with the channel id becoming the conference id, calls setAutoPublish(true,
     * true) and joins under the user id. The outcome arrives later in
     * EngineEventHandler.onJoinChannelResult.
     */
    public AliRtcLiveManager joinChannel(RtcAuthInfo alivcAuthInfo){
        if(engine==null){
            return null;
        }
        AliRtcAuthInfo info=new AliRtcAuthInfo();
        info.setAppid(alivcAuthInfo.getAppId());
        info.setNonce(alivcAuthInfo.getNonce());
        info.setTimestamp(alivcAuthInfo.getTimestamp());
        info.setUserId(alivcAuthInfo.getUserId());
        info.setGslb(alivcAuthInfo.getGslb());
        info.setToken(alivcAuthInfo.getToken());
        info.setConferenceId(alivcAuthInfo.getChannelId());
        engine.setAutoPublish(true,true);
        engine.joinChannel(info,alivcAuthInfo.getUserId());
        Log.e("AliRtcLiveManager","joinChannel");
        return this;
    }

    public void leaveChannel(){
        // Skips leaving when the engine reports it is not in a call.
        if(engine!=null && engine.isInCall()){
            engine.leaveChannel();
        }
    }

    public void setCapture(boolean save){
        capture = save;
    }

    /**
     * Has no null check, unlike joinChannel, so it requires init to have run.
     */
    public void setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role role){
        int result=engine.setClientRole(role);
        Log.e("AliRtcLiveManager","setClientRol :"+role.name()+" "+result);
        Log.e("AliRtcLiveManager","isSpeakerOn:"+engine.isSpeakerOn());
    }

    public  AliRtcLiveManager setOnPartyListener(OnPartyListener listener){
        partyListener = listener;
        return this;
    }

    public void setOrientationLandscape(){
        engine.setDeviceOrientationMode(AliRtcEngine.AliRtcOrientationMode.AliRtcOrientationModeLandscapeLeft);
    }

    public void setOrientationPortrait(){
        engine.setDeviceOrientationMode(AliRtcEngine.AliRtcOrientationMode.AliRtcOrientationModePortrait);
    }

    public void setUpload(boolean isUpload){
        upload = isUpload;
    }

    public void setmOnReadBitmapListener(GlBitmapReader.ReadBitmapListener listener){
        readBitmapListener = listener;
    }

    /**
     * Requires init. A new SophonSurfaceView is created on each call and returned by
     * getSurfaceView. The view is placed on top, cropped in clip mode and mirrored only for the
     * front camera.
     */
    public AliRtcLiveManager setupLocalVideo(Context context){
        AliRtcEngine.AliVideoCanvas canvas=new AliRtcEngine.AliVideoCanvas();
        surfaceView=new SophonSurfaceView(context);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        canvas.view=surfaceView;
        canvas.renderMode= AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;
        canvas.mirrorMode= AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeOnlyFront;
        engine.setLocalViewConfig(canvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        // Landscape is set before startPreview, so the preview starts in that orientation.
        setOrientationLandscape();
        int ret = engine.startPreview();
        Log.e("AliRtcLiveManager","preview"+ret);

        // Both beauty levels start at 1.0f. The filter must exist before the observer is
        // registered, because TextureObserver uses manager.beautyFilter on every callback.
        beautyFilter = new BeautyFilter.Builder(context).inputTextureType(0).build();
        beautyFilter.onBlurLevelSelected(1.0f);
        beautyFilter.onColorLevelSelected(1.0f);
        engine.RegisterTexturePreObserver("",new TextureObserver(this));

        return this;
    }

    public void switchCamera(){
        if(engine==null){
            return;
        }
        engine.switchCamera();
    }

    /**
     * Creates the engine from the application context with the user_specified_video_preprocess
     * extra and attaches both handlers. It then sets the interactive-live channel profile, the
     * 360_480P_15 camera profile, speakerphone on and volumes of 100.
     */
    private void initEngine() {
        AliRtcEngine.setH5CompatibleMode(1);

        JsonObject extras=new JsonObject();
        extras.addProperty("user_specified_video_preprocess","TRUE");
        engine= AliRtcEngine.getInstance(BaseApplication.app.getApplicationContext(),extras.toString());
        engine.setRtcEngineEventListener(engineListener);
        engine.setRtcEngineNotify(engineNotify);
        //设置频道模式
    engine.setChannelProfile(ALI_RTC_INTERFACE.AliRTCSDK_Channel_Profile.AliRTCSDK_Interactive_live);

        //设置视频配置
        engine.setVideoProfile(AliRtcEngine.AliRtcVideoProfile.AliRTCSDK_Video_Profile_360_480P_15, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        engine.setAudioOnlyMode(false);
        engine.enableSpeakerphone(true);
        engine.setRecordingVolume(100);
        engine.setPlayoutVolume(100);
    }

}
