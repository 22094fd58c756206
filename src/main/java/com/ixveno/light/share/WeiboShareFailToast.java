/*
 * Shows the "share failed" toast through WeiboShareTask's application when that task's run()
 * throws.
 */
package com.ixveno.light.share;

class WeiboShareFailToast implements Runnable {
    final WeiboShareTask task;

    WeiboShareFailToast(WeiboShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.application.showToast("分享失败",false);
    }
};
