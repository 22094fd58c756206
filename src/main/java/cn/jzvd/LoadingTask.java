/*
 * Runnable posted by StateChangeTask on buffering that reports buffering start to the view through
 * the engine.
 */
package cn.jzvd;

import android.media.MediaPlayer;

class LoadingTask implements Runnable {
    final StateChangeTask owner;

    LoadingTask(StateChangeTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
    }
}
