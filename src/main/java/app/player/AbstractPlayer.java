/*
 * Wraps a NativePlayerBase supplied by a subclass and exposes it through the Player interface,
 * mostly by direct delegation. The constructor creates the native player, then an
 * EventReporterManager, then registers one forwarder object per native callback. Each forwarder
 * holds the wrapper only weakly and calls a private dispatch method, which hands the event to
 * whichever app listener is stored in the matching field at that moment. start and stop also
 * switch the reporter's cycle event, and release tears down the native player, the reporter and
 * the listeners in that order. Track info from the native side is cached for getMediaInfo.
 */
package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.event.EventReporterManager;
import app.result.ErrorInfo;
import app.result.Response;

import com.aliyun.player.nativeclass.NativePlayerBase;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.thumbnail.ThumbnailHelper;

import java.lang.ref.WeakReference;

/** 播放器基类, 封装一些共性的东西 */
abstract class AbstractPlayer implements Player {
    /**
     * Kept exactly as passed; only the reporter receives the application context.
     */
    protected Context context = null;
    /**
     * Set once in the constructor from createNativePlayer and never reassigned here; every
     * delegating method dereferences it without a null check, so createNativePlayer must return
     * non-null.
     */
    private NativePlayerBase nativePlayer = null;
    private EventReporterManager analytics = null;
    /**
     * Null until the native player reports track info through trackReadyProxy; each new report
     * replaces it, and neither release nor reset clears it.
     */
    private MediaInfo mediaInfo = null;

    private ThumbnailHelper thumbnailHelper = null;

    /**
     * Order matters: the native player must exist before bindListeners registers forwarders on it,
     * and initAnalytics must run before bindListeners so the reporter id can be handed to the
     * native player. The forwarder fields are already set here because Java runs instance field
     * initializers before the constructor body.
     */
    public AbstractPlayer(Context context, String instanceId){
        this.context = context;

        this.nativePlayer = createNativePlayer(context, instanceId);

        // sdk上报功能的instance
        initAnalytics(context, instanceId);

        bindListeners();
    }

    /**
     * Called from the base constructor, before any subclass field initializer or constructor body
     * has run, so an implementation sees its own fields at their default values; the returned
     * instance is kept for the object's lifetime.
     */
    abstract protected NativePlayerBase createNativePlayer(Context context, String instanceId);

    private void pauseNative(){
        nativePlayer.pause();
    }

    private void startNative(){
        nativePlayer.start();
    }

    private void stopNative(){
        nativePlayer.stop();
    }

    @Override
    public TrackInfo currentTrack(int trackType) {
        return nativePlayer.getCurrentTrackInfo(trackType);
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
        nativePlayer.enableHardwareDecoder(enable);
    }

    @Override
    public void enableLog(boolean enable) {
        nativePlayer.enableLog(enable);
    }

    @Override
    public String getCacheFilePath(String url) {
        return nativePlayer.getCacheFilePath(url);
    }

    @Override
    public String getCacheFilePath(String vid, String format, String definition, int encryType) {
        return nativePlayer.getCacheFilePath(vid, format, definition, encryType);
    }

    @Override
    public PlayerConfig getConfig() {
        return nativePlayer.getConfig();
    }

    @Override
    public long getDuration() {
        return nativePlayer.getDuration();
    }

    @Override
    public MediaInfo getMediaInfo() {
        // Returns the value cached by the last track-info callback, not a fresh query to the
        // native player.
        return mediaInfo;
    }

    @Override
    public MirrorMode getMirrorMode() {
        return nativePlayer.getMirrorMode();
    }

    @Override
    public RotateMode getRotateMode() {
        return nativePlayer.getRotateMode();
    }

    @Override
    public ScaleMode getScaleMode() {
        return nativePlayer.getScaleMode();
    }

    @Override
    public float getSpeed() {
        return nativePlayer.getSpeed();
    }

    @Override
    public int getVideoHeight() {
        return nativePlayer.getVideoHeight();
    }

    @Override
    public int getVideoRotation() {
        // The native rotation value is narrowed to int by the cast.
        return (int)nativePlayer.getVideoRotation();
    }

    @Override
    public int getVideoWidth() {
        return nativePlayer.getVideoWidth();
    }

    @Override
    public float getVolume() {
        return nativePlayer.getVolume();
    }

    @Override
    public boolean isAutoPlay() {
        return nativePlayer.isAutoPlay();
    }

    @Override
    public boolean isLoop() {
        return nativePlayer.isLoop();
    }

    @Override
    public boolean isMute() {
        return nativePlayer.isMuted();
    }

    /**
     * Unlike stop, this leaves the reporter's cycle event untouched.
     */
    @Override
    public void pause() {
        pauseNative();
    }

    /**
     * Readiness comes back through preparedProxy, registered in bindListeners, which reaches
     * preparedListener via dispatchPrepared.
     */
    @Override
    public void prepare() {
        nativePlayer.prepare();
    }

    @Override
    public void redraw() {
        nativePlayer.redraw();
    }

    /**
     * Tears down the native player first, then the reporter, then the app listeners. After
     * clearListeners, a late native callback still reaches a dispatch method but finds a null
     * listener and is dropped. The forwarders stay registered on the native player.
     */
    @Override
    public void release() {
        nativePlayer.release();

        if (analytics != null) analytics.destroy();

        clearListeners();
    }

    @Override
    public void reload() {
        nativePlayer.reload();
    }

    @Override
    public void reset() {
        // nothing to reset
    }

    /**
     * Completion is reported through seekCompleteProxy to seekCompleteListener.
     */
    @Override
    public void seekTo(long timeInMilliSeconds) {
        nativePlayer.seekTo(timeInMilliSeconds);
    }

    /**
     * Success and failure both arrive at trackChangedListener, via onChangedSuccess or
     * onChangedFail.
     */
    @Override
    public void selectTrack(int trackId) {
        nativePlayer.selectTrack(trackId);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        nativePlayer.setAutoPlay(autoPlay);
    }

    /**
     * A null config is replaced by a new CacheConfig with mEnable set to false, so the native
     * player never receives null from here. A non-null config is passed through as given.
     */
    @Override
    public void setCacheConfig(CacheConfig cacheConfig) {
        if (cacheConfig == null) {
            cacheConfig = new CacheConfig();
            cacheConfig.mEnable = false;
        }
        nativePlayer.setCacheConfig(cacheConfig);
    }

    @Override
    public void setConfig(PlayerConfig config) {
        nativePlayer.setConfig(config);
    }

    /**
     * Goes through setSurface rather than straight to the native player, so a subclass overriding
     * setSurface also sees this path; a null holder passes a null surface on.
     */
    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            setSurface(null);
        } else {
            setSurface(surfaceHolder.getSurface());
        }
    }

    @Override
    public void setLoop(boolean loop) {
        nativePlayer.setLoop(loop);
    }

    @Override
    public void setMirrorMode(MirrorMode mirrorMode) {
        nativePlayer.setMirrorMode(mirrorMode);
    }

    @Override
    public void setMute(boolean mute) {
        nativePlayer.setMute(mute);
    }

    /**
     * Each field holds at most one app listener, and a setter replaces the previous one. Null is
     * allowed because every dispatch method checks for null before calling. The native player
     * never sees these fields, only the forwarders.
     */
    private OnCompletionListener completionListener = null;
    private OnErrorListener errorListener = null;
    private OnInfoListener infoListener = null;
    private OnLoadingStatusListener loadingListener = null;
    private OnPreparedListener preparedListener = null;
    private OnRenderingStartListener renderingStartListener = null;
    private OnSeekCompleteListener seekCompleteListener = null;
    private OnStateChangedListener stateChangedListener = null;
    private OnSubtitleDisplayListener subtitleListener = null;
    private OnTrackChangedListener trackChangedListener = null;
    private OnTrackReadyListener trackReadyListener = null;
    private OnVideoSizeChangedListener videoSizeListener = null;

    /**
     * Takes effect for the next event without touching the native player, because the forwarder
     * registered in bindListeners reads this field through its dispatch method at event time.
     */
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) { this.infoListener = listener; }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        this.loadingListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        this.renderingStartListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    @Override
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        this.subtitleListener = listener;
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        this.trackChangedListener = listener;
    }

    @Override
    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
        this.trackReadyListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.videoSizeListener = listener;
    }

    @Override
    public void setRotateMode(RotateMode rotateMode) {
        nativePlayer.setRotateMode(rotateMode);
    }

    @Override
    public void setScaleMode(ScaleMode scaleMode) {
        nativePlayer.setScaleMode(scaleMode);
    }

    @Override
    public void setSpeed(float speed) {
        nativePlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        nativePlayer.setSurface(surface);
    }

    /**
     * Only the reporter gets the trace id; the native player is not told.
     */
    @Override
    public void setTraceId(String traceId) {
        if (analytics != null) analytics.updateTraceID(traceId);
    }

    @Override
    public void setVolume(float volume) {
        nativePlayer.setVolume(volume);
    }

    /**
     * The image is delivered to snapShotListener through snapShotProxy, together with its width
     * and height.
     */
    @Override
    public void snapshot() {
        nativePlayer.snapShot();
    }

    /**
     * Native playback starts before the reporter cycle is set to 30000. stop reverses this order:
     * it sets the cycle to 0 first and stops native playback after.
     */
    @Override
    public void start() {
        startNative();

        // 开启上报
        if (analytics != null) analytics.setCycleEvent(30000);
    }

    @Override
    public void stop() {
        // 关闭上报
        if (analytics != null) analytics.setCycleEvent(0);

        stopNative();
    }

    /**
     * Passes the application context, not the caller's context, to the reporter, then sets its
     * version from SdkInfo and calls setupConan. bindListeners later reads this reporter's id.
     */
    private void initAnalytics(Context context, String instanceId){
        analytics = new EventReporterManager(context.getApplicationContext(), instanceId);
        analytics.setVersion(SdkInfo.getSdkVersion());
        analytics.setupConan();
    }

    /**
     * Called only by release; nulls the listener fields listed here so their dispatch methods stop
     * forwarding.
     */
    private void clearListeners(){
        completionListener = null;
        errorListener = null;
        loadingListener = null;
        infoListener = null;
        preparedListener = null;
        renderingStartListener = null;
        seekCompleteListener = null;
        stateChangedListener = null;
        subtitleListener = null;
        trackChangedListener = null;
        trackReadyListener = null;
        videoSizeListener = null;
    }

    // listener forward results of the native player

    private void dispatchPrepared() {
        if (preparedListener != null) preparedListener.onPrepared();
    }

    private void dispatchSeekComplete() {
        if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
    }

    private void dispatchRenderingStart() {
        if (renderingStartListener != null) renderingStartListener.onRenderingStart();
    }

    private void dispatchCompletion() {
        if (completionListener != null) completionListener.onCompletion();
    }

    private void dispatchLoadingBegin() {
        if (loadingListener != null) loadingListener.onLoadingBegin();
    }

    private void dispatchLoadingEnd() {
        if (loadingListener != null) loadingListener.onLoadingEnd();
    }

    /**
     * percent and kbps are forwarded as received; loadingListener also gets the begin and end
     * events through the methods around this one.
     */
    private void dispatchLoadingProgress(final int percent, final float kbps) {
        if (loadingListener != null) {
            loadingListener.onLoadingProgress(percent, kbps);
        }
    }

    private void dispatchError(Response err) {
        if (errorListener != null) errorListener.onError(err);
    }

    private void dispatchInfo(ErrorInfo err) {
        if (infoListener != null) infoListener.onInfo(err);
    }

    private void dispatchVideoSizeChanged(int width, int height) {
        if (videoSizeListener != null) videoSizeListener.onVideoSizeChanged(width, height);
    }

    /**
     * The info is cached before the listener is checked, so getMediaInfo returns it even when no
     * track-ready listener is set.
     */
    private void dispatchTrackReady(MediaInfo info) {
        mediaInfo = info;
        if (trackReadyListener != null) {
            trackReadyListener.onTrackReady(info);
        }
    }

    private void dispatchSubtitleShow(long id, String data) {
        if (subtitleListener != null) {
            subtitleListener.onSubtitleShow(id, data);
        }
    }

    private void dispatchSubtitleHide(long id) {
        if (subtitleListener != null) {
            subtitleListener.onSubtitleHide(id);
        }
    }

    private void dispatchChangedSuccess(TrackInfo newTrackInfo) {
        if (trackChangedListener != null) {
            trackChangedListener.onChangedSuccess(newTrackInfo);
        }
    }

    private void dispatchChangedFail(TrackInfo newTrackInfo, Response errInfo) {
        if (trackChangedListener != null) {
            trackChangedListener.onChangedFail(newTrackInfo, errInfo);
        }
    }

    private OnSnapShotListener snapShotListener = null;

    @Override
    public void setOnSnapShotListener(OnSnapShotListener listener) {
        snapShotListener = listener;
    }

    private void dispatchSnapShot(Bitmap bitmap, int width, int height) {
        if (snapShotListener != null) {
            snapShotListener.onSnapShot(bitmap, width, height);
        }
    }

    private void dispatchStateChanged(int newState) {
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    /**
     * Registers each forwarder once, for the object's lifetime; later setOn... calls only swap the
     * app listener fields, so nothing here needs to run again. Track info arrives via
     * setOnTrackInfoGetListener and track selection results via setOnTrackSelectRetListener. The
     * reporter id goes to the native player as a decimal string option, for example id 42 becomes
     * "42" under the key "Analytics.ReportID".
     */
    private void bindListeners(){
        nativePlayer.setOnErrorListener(errorProxy);
        nativePlayer.setOnPreparedListener(preparedProxy);
        nativePlayer.setOnInfoListener(infoProxy);
        nativePlayer.setOnCompletionListener(completionProxy);
        nativePlayer.setOnRenderingStartListener(renderingStartProxy);
        nativePlayer.setOnLoadingStatusListener(loadingProxy);
        nativePlayer.setOnSeekCompleteListener(seekCompleteProxy);

        nativePlayer.setOnStateChangedListener(stateChangedProxy);
        nativePlayer.setOnSubtitleDisplayListener(subtitleProxy);
        nativePlayer.setOnVideoSizeChangedListener(videoSizeProxy);

        nativePlayer.setOnTrackInfoGetListener(trackReadyProxy);
        nativePlayer.setOnTrackSelectRetListener(trackChangedProxy);
        nativePlayer.setOnSnapShotListener(snapShotProxy);

        if (analytics != null) {
            String reportId = Long.toString(analytics.getEventReporterId());
            nativePlayer.setOption("Analytics.ReportID", reportId);
        }
    }

    private PreparedForwarder preparedProxy = new PreparedForwarder(this);
    /**
     * Static, so it carries no hidden reference to the outer player; it reaches the player only
     * through a WeakReference, so the native player's hold on this forwarder does not keep the
     * wrapper reachable. If the wrapper has been collected, get returns null and the event is
     * silently ignored. The forwarders below follow the same pattern.
     */
    private static class PreparedForwarder implements OnPreparedListener {
        private WeakReference<AbstractPlayer> owner;
        PreparedForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onPrepared() {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchPrepared();
            }
        }
    }

    private ErrorForwarder errorProxy = new ErrorForwarder(this);
    /**
     * Error reports carry a Response, while info reports through InfoForwarder carry an ErrorInfo;
     * each is passed on unchanged.
     */
    private static class ErrorForwarder implements OnErrorListener {
        private WeakReference<AbstractPlayer> owner;
        ErrorForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onError(Response errInfo) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchError(errInfo);
            }
        }
    }

    private InfoForwarder infoProxy = new InfoForwarder(this);
    private static class InfoForwarder implements OnInfoListener {
        private WeakReference<AbstractPlayer> owner;
        InfoForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onInfo(ErrorInfo errInfo) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchInfo(errInfo);
            }
        }
    }

    private CompletionForwarder completionProxy = new CompletionForwarder(this);
    private static class CompletionForwarder implements OnCompletionListener {
        private WeakReference<AbstractPlayer> owner;
        CompletionForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onCompletion() {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchCompletion();
            }
        }
    }

    private RenderingStartForwarder renderingStartProxy = new RenderingStartForwarder(this);
    private static class RenderingStartForwarder implements OnRenderingStartListener {
        private WeakReference<AbstractPlayer> owner;
        RenderingStartForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onRenderingStart() {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchRenderingStart();
            }
        }
    }

    private VideoSizeForwarder videoSizeProxy = new VideoSizeForwarder(this);
    private static class VideoSizeForwarder implements OnVideoSizeChangedListener {
        private WeakReference<AbstractPlayer> owner;
        VideoSizeForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchVideoSizeChanged(width, height);
            }
        }
    }

    private TrackReadyForwarder trackReadyProxy = new TrackReadyForwarder(this);
    /**
     * Registered through setOnTrackInfoGetListener; its dispatch also updates the mediaInfo cache.
     */
    private static class TrackReadyForwarder implements OnTrackReadyListener {
        private WeakReference<AbstractPlayer> owner;
        TrackReadyForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onTrackReady(MediaInfo trackInfo) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchTrackReady(trackInfo);
            }
        }
    }

    private LoadingForwarder loadingProxy = new LoadingForwarder(this);
    /**
     * One forwarder covers three callbacks, each checking the weak reference separately, so if the
     * wrapper is collected between callbacks, the later ones are dropped.
     */
    private static class LoadingForwarder implements OnLoadingStatusListener {
        private WeakReference<AbstractPlayer> owner;
        LoadingForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onLoadingBegin() {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float kbps) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchLoadingProgress(percent, kbps);
            }
        }

        @Override
        public void onLoadingEnd() {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchLoadingEnd();
            }
        }
    }

    private SeekCompleteForwarder seekCompleteProxy = new SeekCompleteForwarder(this);
    private static class SeekCompleteForwarder implements OnSeekCompleteListener {
        private WeakReference<AbstractPlayer> owner;
        SeekCompleteForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onSeekComplete() {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchSeekComplete();
            }
        }
    }

    private SubtitleForwarder subtitleProxy = new SubtitleForwarder(this);
    /**
     * Show carries an id and the text, while hide carries only the id; both are passed on as
     * received.
     */
    private static class SubtitleForwarder implements OnSubtitleDisplayListener {
        private WeakReference<AbstractPlayer> owner;
        SubtitleForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onSubtitleShow(long id, String data) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchSubtitleShow(id, data);
            }
        }

        @Override
        public void onSubtitleHide(long id) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchSubtitleHide(id);
            }
        }
    }

    private TrackChangedForwarder trackChangedProxy = new TrackChangedForwarder(this);
    /**
     * Both outcomes go to the same listener; the failure case also carries the Response.
     */
    private static class TrackChangedForwarder implements OnTrackChangedListener {
        private WeakReference<AbstractPlayer> owner;
        TrackChangedForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onChangedSuccess(TrackInfo newTrackInfo){
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchChangedSuccess(newTrackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, Response errInfo) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchChangedFail(trackInfo, errInfo);
            }
        }
    }

    private SnapShotForwarder snapShotProxy = new SnapShotForwarder(this);
    private static class SnapShotForwarder implements OnSnapShotListener {
        private WeakReference<AbstractPlayer> owner;
        SnapShotForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onSnapShot(Bitmap bitmap, int width, int height){
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchSnapShot(bitmap, width, height);
            }
        }
    }

    private StateChangedForwarder stateChangedProxy = new StateChangedForwarder(this);
    private static class StateChangedForwarder implements OnStateChangedListener {
        private WeakReference<AbstractPlayer> owner;
        StateChangedForwarder(AbstractPlayer parent) {
            owner = new WeakReference<>(parent);
        }

        @Override
        public void onStateChanged(int newState) {
            AbstractPlayer that = owner.get();
            if (that != null) {
                that.dispatchStateChanged(newState);
            }
        }
    }

    /**
     * Gives subclasses the same instance the base delegates to, so calls made on it and calls made
     * through this wrapper act on one native player.
     */
    protected NativePlayerBase getNativePlayer() {
        return nativePlayer;
    }
}
