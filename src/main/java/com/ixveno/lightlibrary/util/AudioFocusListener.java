package com.ixveno.lightlibrary.util;

import android.media.AudioManager;

/**
 * SoundPlayer's focus listener: when another app takes the audio focus, playback pauses and can
 * be resumed later.
 */
final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            SoundPlayer.pause();
        }
    }
}
