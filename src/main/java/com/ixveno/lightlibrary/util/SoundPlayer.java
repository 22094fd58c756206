/*
 * Wraps one shared static MediaPlayer with audio-focus handling, so callers can play, pause,
 * resume, stop, reset or release one sound at a time. Each play method first asks for transient
 * focus on the music stream and does nothing unless focus is granted; pause, stop, reset and
 * release give focus back. The paused flag records a pause made while the player was playing. It
 * is cleared when the player is resumed, reset or released, or stopped while it was playing. After
 * release() sets the player to null, the next playAsync or playSound builds a new one, while the
 * other methods skip their player work when it is null.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.ImageView;

import com.ixveno.lightlibrary.BaseApplication;

public class SoundPlayer {

    private static boolean paused;
    /**
     * 音频管理者
     */
    private static AudioManager audioManager;
    /**
     * 音频焦点变化监听
     */
    private static AudioManager.OnAudioFocusChangeListener focusListener;

    static MediaPlayer player;

    static {
        // This is always true when the class loads, so the first player is created eagerly with
        // the reset-on-error listener; later players come from the play methods.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(new PlayerResetOnErrorListener());
        }
    }

    /**
     * This is the same as returning the field: the result is null only after release() and until
     * the next play call.
     */
    public synchronized static MediaPlayer getPlayer() {
        if (player != null) {
            return player;
        }
        return null;
    }

    public static boolean isPause() {
        return paused;
    }

    public synchronized static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public synchronized static void pause() {
        // Focus is given up before the check, so it is abandoned even when nothing is playing, and
        // in that case paused is left unchanged.
        releaseTheAudioFocus(focusListener);
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }


    /**
     * 异步播放音频
     *
     * @param url      音频地址
     * @param callback 回调函数
     */
    public static void playAsync(final String url, final PlaybackCallback callback) {
        // When focus is not granted, the method returns silently and no callback runs.
        if (SoundPlayer.requestTheAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (player == null) {
                player = new MediaPlayer();
            } else {
                // Resetting returns a reused player to the idle state, so setDataSource can be
                // called on it again.
                player.reset();
            }
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepareAsync returns at once; playback starts in this listener, and onPrepared
                // is called only after start().
                player.setOnPreparedListener(mp -> {
                    player.start();
                    if (callback != null) {
                        callback.onPrepared();
                    }
                });
                player.setOnCompletionListener(mp -> {
                    if (callback != null) {
                        callback.onComplete();
                    }
                });
                // On a playback error, a local source file is deleted before the player is reset;
                // the result is the callback's onError value, or false when there is no callback.
                player.setOnErrorListener((mp, what, extra) -> {
                    if (FileUtil.isLocal(url)) {
                        FileUtil.deleteFile(url);
                    }
                    player.reset();
                    return callback == null ? false : callback.onError();
                });
                player.setDataSource(url);
                player.prepareAsync();
            } catch (Exception e) {
                // Synchronous failures, such as a bad data source, end up here; on this path the
                // return value of the callback's onError is ignored.
                e.printStackTrace();
                if (callback != null) {
                    callback.onError();
                }
            }
        }
    }

    public static void playSound(String url, MediaPlayer.OnCompletionListener onCompletionLis, MediaPlayer.OnErrorListener onErrorLis) {
        SoundPlayer.playSound(url, null, onCompletionLis, onErrorLis);
    }

    /**
     * Stops and frees the native player and drops the reference; paused is cleared only when a
     * player existed.
     */
    public static void release() {
        releaseTheAudioFocus(focusListener);
        if (player != null) {
            paused = false;
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * 放弃音频焦点
     */
    public static void releaseTheAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        // There is nothing to abandon until requestTheAudioFocus has created both the manager and
        // the shared listener.
        if (audioManager != null && listener != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                audioManager.abandonAudioFocus(listener);
            }
        }
    }

    /**
     * 请求音频焦点
     */
    public static int requestTheAudioFocus() {
        // Returning 0 below FROYO means the result never equals AUDIOFOCUS_REQUEST_GRANTED, so the
        // play methods never start on those versions.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
            return 0;
        else {
            if (audioManager == null)
                audioManager = (AudioManager) BaseApplication.app.getSystemService(Context.AUDIO_SERVICE);
            if (focusListener == null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
                focusListener = new AudioFocusListener();
            // The same listener instance is used for every request, so releaseTheAudioFocus
            // abandons the matching registration.
            return audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Returns the player to idle without freeing it, so the next play call can reuse it.
     */
    public synchronized static void reset() {
        releaseTheAudioFocus(focusListener);
        if (player != null) {
            player.reset();
            paused = false;
        }
    }

    public synchronized static void resume() {
        // Three things must hold: focus is granted, a player exists and a pause was recorded;
        // otherwise nothing changes, though focus may still have been requested.
        if (SoundPlayer.requestTheAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void setPause(boolean pause) {
        // The flag is written directly, with no player call, so resume() will start a present
        // player whenever this was set to true, even if it was never paused.
        paused = pause;
    }

    public synchronized static void stop() {
        releaseTheAudioFocus(focusListener);
        // A player that is paused rather than playing is not stopped, and paused stays true.
        if (player != null && player.isPlaying()) {
            player.stop();
            paused = false;
        }
    }

    /**
     * 声音播放器,请自己处理MediaPlayer异常的监听
     *
     * @param url              声音源
     * @param preparedListener 声音准备完毕后的监听器
     * @param onCompletionLis  声音播放完毕后的监听器
     * @param onErrorListnener MediaPlayer出现异常时的监听器
     */
    public static void playSound(String url,
                                 MediaPlayer.OnPreparedListener preparedListener,
                                 MediaPlayer.OnCompletionListener onCompletionLis,
                                 MediaPlayer.OnErrorListener onErrorListnener) {
        if (SoundPlayer.requestTheAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            if (player == null) {
                player = new MediaPlayer();
                // On a fresh player, this listener is replaced a few lines below by the caller's
                // error listener.
                player.setOnErrorListener(new ResetOnErrorListener());
            } else {
                player.reset();
            }
            try {
                player.setAudioStreamType(
                        AudioManager.STREAM_MUSIC);
                player.setOnPreparedListener(preparedListener);
                player.setOnCompletionListener(onCompletionLis);
                player.setOnErrorListener(onErrorListnener);
                player.setDataSource(url);
                // Unlike playAsync, prepare() blocks the calling thread until the source is ready,
                // and playback then starts immediately.
                player.prepare();
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
                if (onErrorListnener != null) {
                    // Exceptions are passed to the caller's error listener as MEDIA_ERROR_UNKNOWN,
                    // with extra 0 and the shared player.
                    onErrorListnener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        }
    }

    /**
     * 音频播放完毕的回调接口和播放失败的回调接口
     */
    public interface PlaybackCallback {

        /**
         * 准备播放前哦
         */
        public void onPrepared();

        /**
         * 播放完成
         */
        public void onComplete();

        /**
         * 播放失败
         *
         * @return true ：播放失败的处理方法已经执行完毕；false ：播放失败的处理方法未执行
         */
        public boolean onError();

    }

    public synchronized static void reset(ImageView ivBtn, int res) {
        // The image is set first, even when no player exists; the rest behaves like reset().
        ivBtn.setImageResource(res);
        releaseTheAudioFocus(focusListener);
        if (player != null) {
            player.reset();
            paused = false;
        }
    }

}
