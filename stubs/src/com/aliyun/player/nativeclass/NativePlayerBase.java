// Stand-in for the Aliyun (ApsaraVideo) player engine (native, not on any registry). It decodes and draws nothing;
// it keeps the engine's state (idle, prepared, started, paused, stopped, completion), the play position, loop,
// speed, volume, mute and display settings, and calls the registered listeners on the main thread in the order an
// engine does: loading begin/end, prepared, track info, state changes, first frame, seek complete and completion.
// Having no media, its duration is 0, so playback completes as soon as it starts unless looping.
package com.aliyun.player.nativeclass;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import app.player.MirrorMode;
import app.player.OnCompletionListener;
import app.player.OnErrorListener;
import app.player.OnInfoListener;
import app.player.OnLoadingStatusListener;
import app.player.OnPreparedListener;
import app.player.OnRenderingStartListener;
import app.player.OnSeekCompleteListener;
import app.player.OnSnapShotListener;
import app.player.OnStateChangedListener;
import app.player.OnSubtitleDisplayListener;
import app.player.OnTrackChangedListener;
import app.player.OnTrackReadyListener;
import app.player.OnVideoSizeChangedListener;
import app.player.RotateMode;
import app.player.ScaleMode;
import app.result.Response;

import java.util.HashMap;
import java.util.Map;

public class NativePlayerBase {
    private static final int IDLE = 0;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 5;
    private static final int COMPLETION = 6;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> options = new HashMap<>();

    private int state = IDLE;
    private boolean released;
    private boolean firstFrameShown;
    /** Position in ms at positionSince (uptime ms); it advances with speed while started. */
    private long position;
    private long positionSince;
    private final long duration = 0;

    private boolean autoPlay;
    private boolean loop;
    private boolean muted;
    private float speed = 1f;
    private float volume = 1f;
    private boolean hardwareDecoder = true;
    private boolean logEnabled;
    private MirrorMode mirrorMode;
    private RotateMode rotateMode;
    private ScaleMode scaleMode;
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig = new CacheConfig();
    private Surface surface;

    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnLoadingStatusListener loadingListener;
    private OnPreparedListener preparedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnSnapShotListener snapShotListener;
    private OnStateChangedListener stateChangedListener;
    private OnSubtitleDisplayListener subtitleListener;
    private OnTrackReadyListener trackInfoGetListener;
    private OnTrackChangedListener trackSelectRetListener;
    private OnVideoSizeChangedListener videoSizeListener;

    /**
     * This is a fixed string, unlike the SDK, whose call gives its real version.
     */
    public static String getSdkVersion() {
        return "standin";
    }

    public void prepare() {
        if (released) return;
        position = 0;
        firstFrameShown = false;
        // Each step is posted to the main looper, so the listeners run after prepare returns, and
        // with autoPlay set, start runs only after onPrepared.
        post(() -> {
            if (loadingListener != null) loadingListener.onLoadingBegin();
            if (loadingListener != null) loadingListener.onLoadingProgress(100, 0f);
            if (loadingListener != null) loadingListener.onLoadingEnd();
            setState(PREPARED);
            if (trackInfoGetListener != null) trackInfoGetListener.onTrackReady(new MediaInfo());
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) start();
        });
    }

    public void start() {
        if (released || (state != PREPARED && state != PAUSED && state != COMPLETION)) return;
        if (state == COMPLETION) position = 0;
        positionSince = SystemClock.uptimeMillis();
        setState(STARTED);
        post(() -> {
            if (!firstFrameShown && state == STARTED) {
                firstFrameShown = true;
                if (renderingStartListener != null) renderingStartListener.onRenderingStart();
            }
            // Because the duration is 0, this first check completes playback at once unless the
            // player loops; a looping player instead sits at 0 and is not checked again.
            checkCompletion();
        });
    }

    public void pause() {
        if (released || state != STARTED) return;
        position = currentPosition();
        setState(PAUSED);
    }

    public void stop() {
        if (released || state == IDLE || state == STOPPED) return;
        position = 0;
        setState(STOPPED);
    }

    public void reload() {
        if (released || state == IDLE || state == STOPPED) return;
        post(() -> {
            if (loadingListener != null) loadingListener.onLoadingBegin();
            if (loadingListener != null) loadingListener.onLoadingEnd();
        });
    }

    public void release() {
        released = true;
        state = IDLE;
        // Pending callbacks are dropped, and post also checks released, so no listener fires after
        // release.
        mainHandler.removeCallbacksAndMessages(null);
        surface = null;
    }

    /**
     * Moves the position (held within 0 and the duration once it is known) and reports the seek.
     */
    public void seekTo(long timeInMilliSeconds) {
        if (released || state == IDLE || state == STOPPED) return;
        long target = Math.max(0, timeInMilliSeconds);
        // With a duration of 0 the clamp is skipped, so seekTo(5000) sets the position to 5000,
        // and the posted checkCompletion then completes a started player.
        position = duration > 0 ? Math.min(target, duration) : target;
        positionSince = SystemClock.uptimeMillis();
        post(() -> {
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
            checkCompletion();
        });
    }

    /**
     * No frame is ever drawn, so the snapshot comes back empty, as the engine reports a failed one.
     */
    public void snapShot() {
        post(() -> {
            if (snapShotListener != null) snapShotListener.onSnapShot(null, 0, 0);
        });
    }

    public void redraw() {
        // Nothing has been drawn, so there is no frame to draw again.
    }

    /**
     * The media has no tracks, so every selection fails.
     */
    public void selectTrack(int trackId) {
        Response response = new Response();
        response.setMsg("no track " + trackId);
        post(() -> {
            if (trackSelectRetListener != null) trackSelectRetListener.onChangedFail(null, response);
        });
    }

    /**
     * This is always null, as is every cache path below, and the video size and rotation are
     * always 0, unlike the engine, which reports values of the loaded media.
     */
    public TrackInfo getCurrentTrackInfo(int trackType) {
        return null;
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public float getVideoRotation() {
        return 0;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setSpeed(float speed) {
        position = currentPosition();
        positionSince = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setMirrorMode(MirrorMode mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    public MirrorMode getMirrorMode() {
        return mirrorMode;
    }

    public void setRotateMode(RotateMode rotateMode) {
        this.rotateMode = rotateMode;
    }

    public RotateMode getRotateMode() {
        return rotateMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    /**
     * Nothing is ever cached, so there is no cached file to name.
     */
    public String getCacheFilePath(String url) {
        return null;
    }

    public String getCacheFilePath(String vid, String format, String definition, int encryType) {
        return null;
    }

    public void enableHardwareDecoder(boolean enable) {
        hardwareDecoder = enable;
    }

    public void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public void setOption(String key, String value) {
        options.put(key, value);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnSnapShotListener(OnSnapShotListener listener) {
        snapShotListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        subtitleListener = listener;
    }

    public void setOnTrackInfoGetListener(OnTrackReadyListener listener) {
        trackInfoGetListener = listener;
    }

    public void setOnTrackSelectRetListener(OnTrackChangedListener listener) {
        trackSelectRetListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeListener = listener;
    }

    private long currentPosition() {
        if (state != STARTED) return position;
        // Elapsed uptime is scaled by speed: a position of 1000 with 2000 ms elapsed at speed 1.5
        // gives 4000, and the clamp applies only when the duration is above 0, which it never is
        // here.
        long now = position + (long) ((SystemClock.uptimeMillis() - positionSince) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    /**
     * At the end of the media a looping player starts again from 0; otherwise it completes.
     */
    private void checkCompletion() {
        // Since the duration is 0, any position of a started player passes this test.
        if (state != STARTED || currentPosition() < duration) return;
        if (loop) {
            position = 0;
            positionSince = SystemClock.uptimeMillis();
            return;
        }
        position = duration;
        setState(COMPLETION);
        if (completionListener != null) completionListener.onCompletion();
    }

    private void setState(int newState) {
        state = newState;
        post(() -> {
            // The state value is captured when setState is called, so listeners get each state in
            // order even after later changes.
            if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
        });
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!released) callback.run();
        });
    }
}
