/*
 * Runnable that reports a setup failure to the owner's view as onError(1000, 1000), whatever
 * exception caused it.
 */
package cn.jzvd;

class ErrorTask implements Runnable {
    final ExoMediaEngine owner;

    ErrorTask(ExoMediaEngine owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.jzvd.onError(1000, 1000);
    }
}
