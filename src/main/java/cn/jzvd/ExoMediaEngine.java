/*
 * Plays jzvd's video through ExoPlayer, with two handlers dividing the work: commands are posted
 * to mMediaHandler, and each player callback becomes a task posted to handler, which calls back
 * into jzvd. Position, duration and play state are read directly instead. Each prepare releases
 * any earlier player and builds a fresh one. The first SurfaceTexture is kept in SAVED_SURFACE and
 * reused whenever the view hands over a new texture. One SimpleCache serves every instance in the
 * process.
 */
package cn.jzvd;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.util.Locale;

/**
 * ExoPlayer-backed JZMediaInterface. The player is built and driven on mMediaHandler (the main
 * thread) by PlayerSetupTask; its events are handed to jzvd on handler (the thread that called prepare).
 */
public class ExoMediaEngine extends JZMediaInterface implements Player.EventListener, VideoListener {

    String tag = "JZMediaExo";
    SimpleExoPlayer simpleExoPlayer;
    boolean seekToDefaultOnBuffering;
    BufferingUpdateTask bufferingUpdateTask;
    /**
     * Cleared by prepare; keeps onPrepared from firing again on later STATE_READY changes, such as
     * after a seek or a rebuffer.
     */
    private boolean preparedReported;

    /**
     * Static, so every instance shares it; the synchronized getter guards it with the class lock.
     */
    private static SimpleCache cache;

    public ExoMediaEngine(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * One SimpleCache for all players, in file or else in the app cache dir; null while another
     * SimpleCache holds that folder.
     */
    public static synchronized SimpleCache getCacheSingleInstance(Context context, File file) {
        if (cache == null) {
            File dir = new File(file != null ? file : context.getCacheDir(), "exo");
            // SimpleCache allows one instance per folder, so when the folder is locked nothing is
            // built and the field stays null for the next call to retry.
            if (SimpleCache.isCacheFolderLocked(dir)) {
                return null;
            }
            // Least recently used entries are evicted once the cache passes 512 * 1024 * 1024 =
            // 536,870,912 bytes.
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024));
        }
        return cache;
    }

    public SimpleExoPlayer getSimpleExoPlayer() {
        return simpleExoPlayer;
    }

    /**
     * 4 for rtmp: addresses, else ExoPlayer's type (0 dash, 1 ss, 2 hls), with its TYPE_OTHER (4 in
     * this ExoPlayer) given as 3 so that progressive media is not taken for rtmp.
     */
    int inferContentType(String uri, String overrideExt) {
        uri = uri.toLowerCase(Locale.US);
        int type = Util.inferContentType(Uri.parse(uri), overrideExt);
        return uri.startsWith("rtmp:") ? 4 : type == C.TYPE_OTHER ? 3 : type;
    }

    @Override
    public void prepare() {
        // Release acts only when handler, thread and player all exist, so on a first prepare it
        // does nothing.
        release();
        preparedReported = false;
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        // Driven on the main thread, where jzvd also reads position and duration: an ExoPlayer is
        // used from one thread only.
        mMediaHandler = new Handler(Looper.getMainLooper());
        // The no-argument Handler binds to the calling thread's looper, so prepare must run on a
        // thread that has one.
        handler = new Handler();
        mMediaHandler.post(new PlayerSetupTask(this, jzvd.getContext()));
    }

    @Override
    public void start() {
        mMediaHandler.post(() -> {
            if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(true);
        });
    }

    @Override
    public void pause() {
        mMediaHandler.post(() -> {
            if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(false);
        });
    }

    @Override
    public boolean isPlaying() {
        // Reads the play-when-ready flag, so this is also true while buffering.
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        mMediaHandler.post(() -> {
            if (simpleExoPlayer != null) simpleExoPlayer.seekTo(time);
        });
    }

    @Override
    public void release() {
        if (mMediaHandler != null && mMediaHandlerThread != null && simpleExoPlayer != null) {
            // With the texture cleared, the next onSurfaceTextureAvailable calls prepare instead
            // of reusing the old texture.
            SAVED_SURFACE = null;
            mMediaHandler.post(new ReleaseTask(this, simpleExoPlayer, mMediaHandlerThread));
            // Cleared at once so getters return 0 and posted commands find null while ReleaseTask
            // runs.
            simpleExoPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Only setVolume has this guard; start, pause, seekTo, setSpeed and setSurface need
        // prepare to have run first.
        if (mMediaHandler == null) return;
        mMediaHandler.post(() -> {
            // ExoPlayer has a single volume, so the two channels are averaged: 0.2 and 0.6 give
            // 0.4.
            if (simpleExoPlayer != null) simpleExoPlayer.setVolume((leftVolume + rightVolume) / 2);
        });
    }

    @Override
    public void setSpeed(float speed) {
        mMediaHandler.post(() -> {
            // Pitch stays at 1, so only the tempo follows speed.
            if (simpleExoPlayer != null) simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed, 1f));
        });
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaHandler.post(() -> {
            if (simpleExoPlayer != null) simpleExoPlayer.setVideoSurface(surface);
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture starts playback; later textures are replaced by the kept one, so the
        // picture continues without another prepare.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells Android not to release the texture, which SAVED_SURFACE may still
        // hold.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Only the first ready-and-playing state after prepare reports onPrepared.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // For example, buffering and then ready with playWhenReady true reports prepared once; a
        // ready state after a later seek gives false.
        boolean firstReady = playWhenReady && playbackState == Player.STATE_READY && !preparedReported;
        if (firstReady) preparedReported = true;
        // Every state change is forwarded; firstReady only adds the prepared report.
        handler.post(new StateChangeTask(this, playbackState, firstReady));
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        handler.post(new ErrorTask(this));
    }

    @Override
    public void onSeekProcessed() {
        handler.post(jzvd::onSeekComplete);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        handler.post(new VideoSizeChangedTask(this, width, height));
    }

    @Override
    public void onRenderedFirstFrame() {
        handler.post(new RenderedFirstTask(this));
    }

    /**
     * Hands the buffered percentage to jzvd every 300 ms until it reaches 100 or the player is
     * released.
     */
    class BufferingUpdateTask implements Runnable {
        @Override
        public void run() {
            // Stops once release has cleared the player field.
            if (simpleExoPlayer != null) {
                int percent = simpleExoPlayer.getBufferedPercentage();
                jzvd.setBufferProgress(percent);
                if (percent < 100) {
                    handler.postDelayed(this, 300);
                }
            }
        }
    }
}
