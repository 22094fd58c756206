/*
 * A Jzvd player view with its built-in controls hidden, which relays playback events to listeners
 * supplied by the caller. init hides the controls and thumbnail. The state callbacks then show the
 * thumbnail while preparing or idle and hide it once playing, paused or failed. onProgress,
 * onAutoCompletion and onError forward to the progress and error listeners. readyListener fires at
 * most once per startVideoNotRequestAudio call, on the first playing state after it. onProgress
 * also saves the position and pauses when an HTTP video plays off Wi-Fi before the Wi-Fi tip has
 * been shown.
 */
package cn.jzvd;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class MyPlayerStd extends Jzvd {
    private Context context;

    /**
     * Receives onProgress and onAutoCompletion; set only through setListener.
     */
    private PlaybackListener progressListener;
    /**
     * Set by setOnErrorListener, and overwritten by every startVideoNotRequestAudio call.
     */
    private ErrorListener errorListener;
    private ReadyListener readyListener;

    /**
     * Starts true, is reset by each startVideoNotRequestAudio, and is cleared only after
     * readyListener has actually been called, so the ready event is delivered once per start.
     */
    private boolean readyPending = true;

    /**
     * Public so callers can load an image into it; the state callbacks below toggle its
     * visibility.
     */
    public  ImageView thumbView;
    private View warnHintLayout;
    private View retryLayout;
    private View loadingView;
    /**
     * Gates autoFullscreen; init sets it to false, so auto fullscreen stays off until
     * setNeedAutoFullscreen(true).
     */
    private boolean needAutoFullscreen;

    /**
     * Callbacks relayed from onProgress and onAutoCompletion.
     */
    public interface PlaybackListener {
        void onProgress(int progress, long current, long duration);
        void onAutoCompletion(JZDataSource player);
        void onCompletion(JZDataSource player);
    }

    /**
     * Notified on the first playing state after startVideoNotRequestAudio.
     */
    public interface ReadyListener{
        void onReady();
    }

    public MyPlayerStd(Context context) {
        super(context);
        this.context = context;
    }


    public MyPlayerStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.player_layout_standard;
    }

    /**
     * Calls super.init first, because the base-class fields used below (topContainer,
     * bottomContainer, startButton) and the lookups depend on what it sets up.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        warnHintLayout = findViewById(R.id.ll_gsm_view);
        retryLayout = findViewById(R.id.retry_layout);
        loadingView = findViewById(R.id.loading);
        setNeedAutoFullscreen(false);

        // The thumb view in the layout must be an ImageView, or this cast throws
        // ClassCastException.
        this.thumbView = (ImageView) this.findViewById(cn.jzvd.ViewIds.thumb);

        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        warnHintLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        thumbView.setVisibility(View.GONE);
        warnHintLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }

    /**
     * Each tick passes three gates in order: the mobile-data pause, a pending manual seek, and the
     * user dragging the bar. Only a tick that survives them all reaches progressListener.
     */
    @Override
    public void onProgress(int progress, long position, long duration) {

        Log.d("JZVD","onProgress: progress=" + progress + " position=" + position + " duration=" + duration);

        // On a non-Wi-Fi connection with the warning enabled, keep the position and pause instead
        if (PlayerUtils.isNetworkAvailable(getApplicationContext())
            && !PlayerUtils.isWifiConnected(getContext())
            && PlayerUtils.isHttpVideo(jzDataSource.getCurrentUrl().toString())
            && !WIFI_TIP_DIALOG_SHOWED) {
            // The position is saved only while playing or paused; in any other state the player
            // pauses without saving.
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                long playPosition = getCurrentPositionWhenPlaying();
                PlayerUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), playPosition);
            }
            // The return skips the bar, the time labels and progressListener for this tick. Ticks
            // keep pausing like this until WIFI_TIP_DIALOG_SHOWED becomes true.
            mediaInterface.pause();
            return;
        }
        // The progress bar is touched only while mTouchingProgressBar is false; the time labels
        // still update.
        if (!mTouchingProgressBar) {
            // -1 means no manual seek is pending. While a seek is pending, ticks below the target
            // are dropped so the bar does not jump back. For example, with a seek to 40, a tick of
            // 35 returns early and a tick of 42 clears the marker.
            if (seekToManulPosition != -1) {
                if (seekToManulPosition > progress) {
                    return;
                } else {
                    // The bar is not set on the tick that clears the marker; the next tick updates
                    // it through the else branch.
                    seekToManulPosition = -1;
                }
            } else {
                // A progress of 0 leaves the bar unchanged.
                if (progress != 0) progressBar.setProgress(progress);
            }
        }
        // Likewise, a position of 0 keeps the last current-time label, while the total-time label
        // is always refreshed.
        if (position != 0) currentTimeTextView.setText(PlayerUtils.stringForTime(position));
        totalTimeTextView.setText(PlayerUtils.stringForTime(duration));

        if (progressListener != null) {
            progressListener.onProgress(progress, position, duration);
        }
    }

    /**
     * Does not call super, so the base class's completion handling does not run here; only
     * progressListener is told, with the current data source.
     */
    @Override
    public void onAutoCompletion() {
        // 重写父类方法
        if (progressListener != null) {
            progressListener.onAutoCompletion(jzDataSource);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();

        // Fires only when a listener was given at start. If readyListener is null, readyPending
        // stays true.
        if (readyPending && readyListener != null) {
            readyListener.onReady();
            readyPending = false;
        }
        // INVISIBLE rather than GONE keeps the thumbnail's layout space.
        this.thumbView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();

        this.thumbView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();

        this.thumbView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateError() {
        super.onStateError();

        this.thumbView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();

        this.thumbView.setVisibility(View.VISIBLE);
    }

    public void setListener(PlaybackListener listener) {
        this.progressListener = listener;
    }

    public void setOnErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void onError(int what, int extra) {
        // Base error handling runs before the listener is told which data source failed.
        super.onError(what, extra);
        if (errorListener != null) {
            errorListener.onError(jzDataSource);
        }
    }

    /**
     * Resets readyPending and installs both listeners before super.startVideo, so events raised
     * during startup reach them. Passing null clears a listener, including one set through
     * setOnErrorListener. When requestLocalAudioFocus is false, audio focus for
     * onAudioFocusChangeListener is abandoned right after startVideo returns.
     */
    public void startVideoNotRequestAudio(boolean requestLocalAudioFocus, ReadyListener readyListener, ErrorListener errorListener) {
        readyPending = true;
        this.readyListener = readyListener;
        this.errorListener = errorListener;
        super.startVideo();
        if (!requestLocalAudioFocus) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    public void setNeedAutoFullscreen(boolean needAutoFullscreen) {
        this.needAutoFullscreen = needAutoFullscreen;
    }

    @Override
    public void autoFullscreen(float x) {
        if (needAutoFullscreen) {
            // Delegates only when enabled; otherwise the call is ignored.
            super.autoFullscreen(x);
        }
    }

    public int getVolume() {
        // Returns -1 when mAudioManager is null; otherwise the STREAM_MUSIC level.
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    /**
     * Flags 0 changes the level without showing the system volume UI; does nothing if
     * mAudioManager is null.
     */
    public void setVolumeNumber(int volume) {
        if(mAudioManager != null) {
            // The level goes straight to setStreamVolume, and the range checks are left to
            // AudioManager.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    /**
     * Receives the data source that was playing when the error occurred.
     */
    public static interface ErrorListener {
        void onError(JZDataSource player);
    }
}
