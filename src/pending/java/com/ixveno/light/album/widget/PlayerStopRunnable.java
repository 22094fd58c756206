package com.ixveno.light.album.widget;

import android.os.HandlerThread;

import com.google.android.exoplayer2.M;

/**
 * Stops the player, passing true to stop, and only then quits the handler thread.
 */
class PlayerStopRunnable implements Runnable {
    final AlbumMusicPlayer controller;
    final M player;
    final HandlerThread thread;

    PlayerStopRunnable(AlbumMusicPlayer controller, M player, HandlerThread thread) {
        this.controller = controller;
        this.player = player;
        this.thread = thread;
    }

    @Override
    public void run() {
        player.stop(true);
        thread.quit();
    }
}
