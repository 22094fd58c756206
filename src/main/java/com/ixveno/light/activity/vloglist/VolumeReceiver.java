/*
 * Reports music-stream volume changes to one listener while the receiver is registered with the
 * given Context. registerReceiver and unregisterReceiver both check a flag, so a repeated call of
 * either does nothing. onReceive reads the current level from AudioManager instead of taking it
 * from the broadcast.
 */
package com.ixveno.light.activity.vloglist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Tells the page the music stream's volume whenever it changes while registered.
 */
public class VolumeReceiver extends BroadcastReceiver {
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    private final Context context;
    private final AudioManager audioManager;
    private VolumeChangeListener volumeChangeListener;
    /**
     * Tracks registration, because Context.unregisterReceiver throws for a receiver that is not
     * registered.
     */
    private boolean registered;

    public VolumeReceiver(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        this.volumeChangeListener = listener;
    }

    public void registerReceiver() {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(VOLUME_CHANGED_ACTION));
            registered = true;
        }
    }

    public void unregisterReceiver() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Changes to other streams carry a different stream type and are ignored. A broadcast
        // without the extra reads as -1 and is ignored too. Without a listener, nothing is read.
        if (volumeChangeListener != null && VOLUME_CHANGED_ACTION.equals(intent.getAction())
                && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
            volumeChangeListener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
