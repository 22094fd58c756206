package cn.jzvd;

/**
 * Forwards the first-frame event to jzvd.onRenderedFirst when run.
 */
class RenderedFirstTask implements Runnable {
    final ExoMediaEngine owner;

    RenderedFirstTask(ExoMediaEngine owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.jzvd.onRenderedFirst();
    }
}
