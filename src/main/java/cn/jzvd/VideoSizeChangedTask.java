/*
 * Carries the width and height captured when the task is created, and forwards them to the owner's
 * view through onVideoSizeChanged when run.
 */
package cn.jzvd;

class VideoSizeChangedTask implements Runnable {
    final ExoMediaEngine owner;
    final int width;
    final int height;

    VideoSizeChangedTask(ExoMediaEngine owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        owner.jzvd.onVideoSizeChanged(this.width, this.height);
    }
}
