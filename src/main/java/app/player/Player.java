/*
 * Declares what a player offers: lifecycle calls from prepare to release, seeking and snapshots,
 * read-outs of the media and its tracks, where to draw, playback settings, cache lookups, and
 * thirteen listener setters, one for each event interface. Several results come back through
 * listeners rather than return values. A snapshot's frame arrives through OnSnapShotListener, the
 * outcome of selectTrack through OnTrackChangedListener, and the end of a seek through
 * OnSeekCompleteListener.
 */
package app.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;

/**
 * The player: playback control, display, settings and the listeners it reports to.
 */
public interface Player {
    void prepare();

    void start();

    void pause();

    void stop();

    void reload();

    void reset();

    void release();

    void redraw();

    /**
     * The position is in milliseconds; completion is reported to OnSeekCompleteListener, not
     * returned.
     */
    void seekTo(long timeInMilliSeconds);

    void snapshot();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoRotation();

    MediaInfo getMediaInfo();

    /**
     * Looks up the current track by track type, while selectTrack takes a track id; the two
     * numbers are different kinds of key.
     */
    TrackInfo currentTrack(int trackType);

    void selectTrack(int trackId);

    /**
     * Two ways to give the drawing target: a Surface directly, or a SurfaceHolder that owns one.
     */
    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder surfaceHolder);

    void setAutoPlay(boolean autoPlay);

    boolean isAutoPlay();

    void setLoop(boolean loop);

    boolean isLoop();

    void setMute(boolean mute);

    boolean isMute();

    void setSpeed(float speed);

    float getSpeed();

    void setVolume(float volume);

    float getVolume();

    /**
     * Mirror, rotate and scale modes are enums of this package, each read back by its matching
     * getter.
     */
    void setMirrorMode(MirrorMode mirrorMode);

    MirrorMode getMirrorMode();

    void setRotateMode(RotateMode rotateMode);

    RotateMode getRotateMode();

    void setScaleMode(ScaleMode scaleMode);

    ScaleMode getScaleMode();

    void setConfig(PlayerConfig config);

    PlayerConfig getConfig();

    void setCacheConfig(CacheConfig cacheConfig);

    /**
     * A cached file is found either from a plain url or from a vid with its format, definition and
     * encryption type.
     */
    String getCacheFilePath(String url);

    String getCacheFilePath(String vid, String format, String definition, int encryType);

    void enableHardwareDecoder(boolean enable);

    void enableLog(boolean enable);

    void setTraceId(String traceId);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnSnapShotListener(OnSnapShotListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener);

    void setOnTrackChangedListener(OnTrackChangedListener listener);

    void setOnTrackReadyListener(OnTrackReadyListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
}
