package cn.jzvd;

/**
 * Reaches jzvd through the StateChangeTask's owner to report loading.
 */
class LoadingTask implements Runnable {
    final StateChangeTask owner;

    LoadingTask(StateChangeTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.jzvd.onLoading();
    }
}
