/*
 * Stops an ExoPlayer with a reset and then quits the HandlerThread passed in with it.
 */
package com.ixveno.light.album.widget;

import android.os.HandlerThread;

import com.google.android.exoplayer2.SimpleExoPlayer;

class PlayerStopRunnable implements Runnable {
    final AlbumMusicPlayer controller;
    final SimpleExoPlayer player;
    final HandlerThread thread;

    PlayerStopRunnable(AlbumMusicPlayer controller, SimpleExoPlayer player, HandlerThread thread) {
        this.controller = controller;
        this.player = player;
        this.thread = thread;
    }

    @Override
    public void run() {
        // Passing true resets the player, clearing its media and position, but unlike release it
        // keeps the instance usable.
        player.stop(true);
        // Quitting ends the thread's looper, so work posted to it later is not run.
        thread.quit();
    }
}
