/*
 * Manages one audio playback at a time for subclasses that wrap their own message type T.
 * startAudio stops any current playback, builds a new AudioPlayer, lets the subclass attach a
 * listener, and schedules the start on the main thread after a delay. currentPlayable,
 * currentAudioPlayer and playing are the shared state; stopAudio and resetAudioController clear
 * the player and the flag. Each BasePlayerListener compares its own player with
 * currentAudioPlayer, so callbacks from a replaced player are ignored. With suffix set, a normal
 * completion also sounds a short beep.
 */
package com.netease.nim.uikit.common.media.audioplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * Plays one audio at a time (after an optional delay) and reports its progress to a listener;
 * with suffix, a short tone marks the end of a playback.
 */
public abstract class BaseAudioControl<T> {

    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long curPosition);
    }

    protected final Context context;
    private final boolean suffix;
    /**
     * Main-looper handler, so the delayed start and the tone release run on the UI thread and can
     * be cancelled with removeCallbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected AudioPlayer currentAudioPlayer;
    public Playable currentPlayable;
    protected AudioControlListener audioControlListener;
    private int currentAudioStreamType = AudioManager.STREAM_MUSIC;
    /**
     * Set true as soon as a start is scheduled, so the delay window already counts as playing and
     * a second start stops it.
     */
    private boolean playing;

    private final Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // The player may already have been reset when the delayed run fires; then nothing
            // starts.
            if (currentAudioPlayer != null) {
                currentAudioPlayer.start(currentAudioStreamType);
            }
        }
    };

    protected BaseAudioControl(Context context, boolean suffix) {
        this.context = context;
        this.suffix = suffix;
    }

    protected abstract void setOnPlayListener(Playable playable, AudioControlListener listener);

    public abstract void startPlayAudioDelay(long delay, T message, AudioControlListener listener, int streamType);

    public abstract T getPlayingAudio();

    public void startPlayAudioDelay(long delay, T message, AudioControlListener listener) {
        // Defaults to the music stream.
        startPlayAudioDelay(delay, message, listener, AudioManager.STREAM_MUSIC);
    }

    /**
     * Starts the playable after delay ms. With forceReset, a tap on the audio that is playing
     * stops it instead. Returns whether a playback was started.
     */
    protected boolean startAudio(Playable playable, AudioControlListener listener, int streamType, boolean forceReset, long delay) {
        // No path means nothing to play; the state is left untouched and false is returned.
        if (TextUtils.isEmpty(playable.getPath())) {
            return false;
        }
        if (isPlayingAudio()) {
            // Tells whether the request is for the audio already playing. For example, while A
            // plays, a start of A with forceReset stops A and returns false, while a start of B
            // stops A and starts B.
            boolean same = currentPlayable.isAudioEqual(playable);
            stopAudio();
            if (forceReset && same) {
                return false;
            }
        }
        currentPlayable = playable;
        currentAudioStreamType = streamType;
        // A fresh player for each start; setOnPlayListener runs after it is set, so the subclass
        // can bind its listener to this instance.
        currentAudioPlayer = new AudioPlayer();
        currentAudioPlayer.setDataSource(playable.getPath());
        setOnPlayListener(playable, listener);
        playing = true;
        // The real start is deferred, and a stopAudio before the delay ends cancels it.
        handler.postDelayed(playRunnable, delay);
        if (listener != null) {
            // Ready is reported at once, before the delayed start.
            listener.onAudioControllerReady(playable);
        }
        return true;
    }

    public boolean isPlayingAudio() {
        return playing;
    }

    /**
     * Keeps the stream type of the last start even after playback stops; the suffix tone uses this
     * stream.
     */
    public int getCurrentAudioStreamType() {
        return currentAudioStreamType;
    }

    public void stopAudio() {
        // Cancels a start still waiting on its delay.
        handler.removeCallbacks(playRunnable);
        if (currentAudioPlayer != null) {
            currentAudioPlayer.stop();
        }
        resetAudioController(currentPlayable);
    }

    /**
     * Forgets the player of the playable once it is over.
     */
    public void resetAudioController(Playable playable) {
        // Only the current playable may reset the state, so a late end event from an older
        // playable leaves a newer playback alone; a null playable resets unconditionally.
        if (playable != null && currentPlayable != null && !currentPlayable.isAudioEqual(playable)) {
            return;
        }
        playing = false;
        currentAudioPlayer = null;
    }

    public void playSuffix() {
        if (suffix) {
            // Half the tone generator's maximum volume, on the stream of the last playback.
            final ToneGenerator tone = new ToneGenerator(currentAudioStreamType, ToneGenerator.MAX_VOLUME / 2);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            // Released with some headroom after the 150 ms beep, so output latency does not cut it off.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tone.release();
                }
            }, 300);
        }
    }

    /**
     * Listens to one player for one playable; events of a player that is no longer the current
     * one are dropped (see checkAudioPlayerValid).
     */
    public class BasePlayerListener implements OnPlayListener {
        protected final AudioPlayer listenerPlayingAudioPlayer;
        protected final Playable listenerPlayingPlayable;
        protected AudioControlListener audioControlListener;

        public BasePlayerListener(AudioPlayer playingAudioPlayer, Playable playingPlayable) {
            this.listenerPlayingAudioPlayer = playingAudioPlayer;
            this.listenerPlayingPlayable = playingPlayable;
        }

        public void setAudioControlListener(AudioControlListener audioControlListener) {
            this.audioControlListener = audioControlListener;
        }

        protected boolean checkAudioPlayerValid() {
            // Identity check. After a reset currentAudioPlayer is null, so a listener's events
            // stop counting once its playback ends or is replaced.
            return currentAudioPlayer == listenerPlayingAudioPlayer;
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onCompletion() {
            if (!checkAudioPlayerValid()) {
                return;
            }
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
            // Only completion gets the beep; interrupt and error end silently.
            playSuffix();
        }

        @Override
        public void onInterrupt() {
            if (!checkAudioPlayerValid()) {
                return;
            }
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
        }

        @Override
        public void onError(String error) {
            if (!checkAudioPlayerValid()) {
                return;
            }
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
        }

        @Override
        public void onPlaying(long curPosition) {
            // Progress from a stale player is dropped the same way.
            if (checkAudioPlayerValid() && audioControlListener != null) {
                audioControlListener.updatePlayingProgress(listenerPlayingPlayable, curPosition);
            }
        }
    }
}
