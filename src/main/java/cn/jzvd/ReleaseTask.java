/*
 * Releases the given player first, then quits the given HandlerThread, so the release runs before
 * the thread's looper stops processing messages.
 */
package cn.jzvd;

import android.os.HandlerThread;

import com.google.android.exoplayer2.SimpleExoPlayer;

class ReleaseTask implements Runnable {
    final ExoMediaEngine owner;
    final SimpleExoPlayer player;
    final HandlerThread thread;

    ReleaseTask(ExoMediaEngine owner, SimpleExoPlayer player, HandlerThread thread) {
        this.owner = owner;
        this.player = player;
        this.thread = thread;
    }

    @Override
    public void run() {
        this.player.release();
        this.thread.quit();
    }
}
