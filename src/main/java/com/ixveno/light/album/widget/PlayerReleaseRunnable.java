/*
 * Releases an ExoPlayer and then quits the HandlerThread passed in with it.
 */
package com.ixveno.light.album.widget;

import android.os.HandlerThread;

import com.google.android.exoplayer2.SimpleExoPlayer;

class PlayerReleaseRunnable implements Runnable {
    final AlbumMusicPlayer controller;
    final SimpleExoPlayer player;
    final HandlerThread thread;

    PlayerReleaseRunnable(AlbumMusicPlayer controller, SimpleExoPlayer player, HandlerThread thread) {
        this.controller = controller;
        this.player = player;
        this.thread = thread;
    }

    @Override
    public void run() {
        // After release the player instance cannot be used again.
        player.release();
        // Quitting comes after release, so the thread's looper ends only once the player is freed.
        thread.quit();
    }
}
