package cn.jzvd;

import android.media.MediaPlayer;

/**
 * Forwards the first-frame event to jzvd as the rendering-start info when run.
 */
class RenderedFirstTask implements Runnable {
    final ExoMediaEngine owner;

    RenderedFirstTask(ExoMediaEngine owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }
}
