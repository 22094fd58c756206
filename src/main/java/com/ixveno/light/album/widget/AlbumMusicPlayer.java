/*
 * Keeps one app-wide ExoPlayer wrapper that plays a list of album courses and passes its events to
 * registered PlayListener objects. prepare stops any current player and posts preparation of the
 * chosen course to the main looper. The controls (start, pause, seekTo, setSpeed, setVolume) act
 * on exoPlayer only while it is non-null. Each ExoPlayer callback is wrapped in a small task
 * object and posted to mainHandler. There the package's task classes read listeners,
 * resumePending, currentCourse and bufferPollRunnable directly. setCourseList must supply the list
 * before prepare is called.
 */
package com.ixveno.light.album.widget;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.lightlibrary.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumMusicPlayer extends MediaPlayerBase implements Player.EventListener {

    public static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new NoopAudioFocusListener();

    private String logTag = "JZMediaExo";
    SimpleExoPlayer exoPlayer;
    AlbumCourseBO currentCourse;
    com.google.android.exoplayer2.source.MediaSource mediaSource;
    List<AlbumCourseBO> courseList;
    Runnable bufferPollRunnable;
    /**
     * Target of the latest seek actually sent to a player; seekTo drops any call that repeats it.
     * It starts at 0, so a first seekTo(0) is ignored.
     */
    private long lastSeekPosition = 0L;
    private final AudioManager audioManager;
    //rtmp内容管理类型
    public final int rtmpContentType = 4;
    com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory dataSourceFactory;
    Context context;

    /**
     * prepare sets this, and PlayerStateTask clears it at the first READY state with playWhenReady
     * true. The saved position of currentCourse is therefore restored at most once per prepare.
     */
    boolean resumePending;


    /**
     * 单例管理器
     */
    private static AlbumMusicPlayer instance;
    private static com.google.android.exoplayer2.upstream.cache.SimpleCache cacheInstance;

    private AlbumMusicPlayer(Context context) {
        this(context, null);
    }

    /**
     * Builds the shared download cache on the first call, in the exo_music folder under the
     * external storage root. It evicts least-recently-used data beyond 512 * 1024 * 1024 =
     * 536,870,912 bytes. While another SimpleCache holds that folder's lock it returns null and
     * leaves cacheInstance unset, so a later call tries again. It is synchronized so two callers
     * can't both create it.
     */
    public static synchronized com.google.android.exoplayer2.upstream.cache.SimpleCache getCacheSingleInstance(Context context, File file) {
        context.getCacheDir().getAbsolutePath();
        if (file != null) {
            file.getAbsolutePath();
        }
        if (cacheInstance == null) {
            String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "exo_music";
            if (com.google.android.exoplayer2.upstream.cache.SimpleCache.isCacheFolderLocked(new File(fileDir))) {
                return null;
            }
            cacheInstance = new com.google.android.exoplayer2.upstream.cache.SimpleCache(new File(fileDir), new com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024));
            return cacheInstance;
        }
        return cacheInstance;
    }

    /**
     * Lazily creates the single player with the application context from BaseApplication.app. The
     * second null check, inside the lock, stops two racing threads from each building one.
     */
    public static AlbumMusicPlayer getInstance() {
        if (instance == null) {
            synchronized (AlbumMusicPlayer.class) {
                if (instance == null) {
                    AlbumMusicPlayer p = new AlbumMusicPlayer(BaseApplication.app);
                    instance = p;
                }
            }
        }
        return instance;
    }


    /**
     * Replaces the list that prepare indexes by position; the list reference is stored as given.
     */
    public void setCourseList(List<AlbumCourseBO> courseList) {
        this.courseList = courseList;
    }

    /**
     * 给全局的对象
     */
    public void addPlayListener(PlayListener mPlayListener) {
        // Duplicates are allowed, so a listener added twice gets every event twice until it is
        // removed twice.
        listeners.add(mPlayListener);
    }

    /**
     * 移除监听接口
     */
    public void removePlayListener(PlayListener mPlayListener) {
        if (listeners.contains(mPlayListener)) {
            listeners.remove(mPlayListener);
        }
    }

    /**
     * Walked by the task classes on mainHandler's thread; each of them skips null entries.
     */
    List<PlayListener> listeners = new ArrayList<>();

    /**
     * Callbacks run on mainHandler's thread. onBufferProgress receives the player's buffered
     * percentage, 0 to 100. onPrepared receives the playWhenReady flag at every READY state.
     */
    public interface PlayListener {

        void onAutoCompletion();

        void onBufferProgress(int bufferPercent);

        void onLoading();

        void onPlayerError(ExoPlaybackException error);

        void onPrepared(boolean playWhenReady);
    }

    /**
     * Keeps the application's audio service. courseList may be null here, but it must be set
     * before prepare.
     */
    private AlbumMusicPlayer(Context context, List<AlbumCourseBO> courseList) {
        this.courseList = courseList;
        this.context = context;
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void start() {
        // Only sets play-when-ready, so sound starts once the player is prepared and buffered;
        // with no player, nothing happens.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.e(logTag, "onTimelineChanged");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.e(logTag, "onLoadingChanged");
    }

    @Override
    public void prepare(int position) {
        // Arms the one-time restore of the saved position, which PlayerStateTask performs.
        resumePending = true;
        Log.e(logTag, "prepare");
        // The old player's stop is posted to the main looper before a new handler thread replaces
        // the old one; that thread runs nothing and is only quit after a stop or release.
        stop();
        handlerThread = new HandlerThread("JZMusic");
        handlerThread.start();
        // Driven on the main thread, where the service and the player screen also start, pause and
        // read it: an ExoPlayer is used from one thread only.
        playbackHandler = new Handler(Looper.getMainLooper());
        // A no-argument Handler binds to the calling thread's looper, so prepare must run on a
        // thread that has a Looper. The event tasks run there.
        mainHandler = new Handler();
        // Posted to the main looper, so it runs after the stop that was just posted there for the
        // previous player.
        playbackHandler.post(new PrepareMediaRunnable(this, position));
        // Throws if courseList is null or position lies outside it, even though the preparation is
        // already queued by then.
        Log.e(logTag, "URL Link = " + courseList.get(position));
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }

    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (exoPlayer != null) {
            exoPlayer.setVolume(leftVolume);
            exoPlayer.setVolume(rightVolume);
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag, so it is already true while buffering or before
        // preparation finishes.
        return exoPlayer != null ? exoPlayer.getPlayWhenReady() : false;
    }

    @Override
    public void seekTo(long time) {
        if (time == lastSeekPosition) {
            return;
        }
        if (exoPlayer != null) {
            exoPlayer.seekTo(time);
            // Recorded only when a player received the seek, so a call dropped for lack of a
            // player does not block the same target later.
            lastSeekPosition = time;
        }
    }

    @Override
    public void release() {
        // Release is posted to the main looper. The field is cleared at once, so calls made
        // afterwards see no player. Nothing happens unless all three objects exist.
        if (playbackHandler != null && handlerThread != null && exoPlayer != null) {
            playbackHandler.post(new PlayerReleaseRunnable(this, exoPlayer, handlerThread));
            exoPlayer = null;
        }
    }

    /**
     * Uses the same hand-off as release but posts PlayerStopRunnable. prepare calls it first to
     * hand the previous player off before building a new one.
     */
    public void stop() {
        if (playbackHandler != null && handlerThread != null && exoPlayer != null) {
            playbackHandler.post(new PlayerStopRunnable(this, exoPlayer, handlerThread));
            exoPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        // Both getters return 0 when there is no player. getDuration may also return the library's
        // unset-time constant while the length is unknown.
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        return exoPlayer != null ? exoPlayer.getDuration() : 0L;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.e(logTag, "onPlayerStateChanged" + playbackState + "/ready=" + String.valueOf(playWhenReady));
        // Reposted so PlayerStateTask runs on mainHandler's thread, after any tasks already queued
        // there.
        mainHandler.post(new PlayerStateTask(this, playbackState, playWhenReady));
    }

    /**
     * 根据地址推断内容的类型
     * 若为rtmp，返回AlbumMusicPlayer#rtmpContentType
     * 否则，委托给Util#inferContentType(android.net.Uri, String)，其TYPE_OTHER（此ExoPlayer中为4）返回3，以免被当作rtmp
     *
     * @param uri          视频路径
     * @param overrideExt  扩展名
     * @return 视频类型
     */
    public int inferContentType(String uri, @Nullable String overrideExt) {
        uri = uri.toLowerCase(java.util.Locale.US);

        int type = com.google.android.exoplayer2.util.Util.inferContentType(Uri.parse(uri), overrideExt);
        return uri.startsWith("rtmp:") ? rtmpContentType : type == com.google.android.exoplayer2.C.TYPE_OTHER ? 3 : type;
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void setSpeed(float speed) {
        // Pitch stays at 1.0 while the speed changes; with no player the call has no effect.
        PlaybackParameters parameters = new PlaybackParameters(speed, 1.f);
        if (exoPlayer != null) {
            exoPlayer.setPlaybackParameters(parameters);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(logTag, "onPlayerError" + error.toString());
        // Logged here, then handed to listeners on mainHandler through PlayerErrorTask.
        mainHandler.post(new PlayerErrorTask(this, error));
    }

    @Override
    public void onSeekProcessed() {
        mainHandler.post(new SeekProcessedTask(this));
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    public SimpleExoPlayer getSimpleExoPlayer() {
        return exoPlayer;
    }

    /**
     * Polls buffering every 300 ms. Each run posts a BufferProgressNotifier and, below 100,
     * re-posts the bufferPollRunnable field rather than itself. At 100 it removes any pending
     * polls. With no player a run posts nothing, and the chain stops.
     */
    class BufferPollTask implements Runnable {
        // 外部播放器，供缓冲进度通知遍历监听
        final AlbumMusicPlayer player = AlbumMusicPlayer.this;

        @Override
        public void run() {
            if (exoPlayer != null) {
                int percent = exoPlayer.getBufferedPercentage();
                mainHandler.post(new BufferProgressNotifier(this, percent));
                if (percent < 100) {
                    mainHandler.postDelayed(bufferPollRunnable, 300);
                } else {
                    mainHandler.removeCallbacks(bufferPollRunnable);
                }
            }
        }
    }
}
