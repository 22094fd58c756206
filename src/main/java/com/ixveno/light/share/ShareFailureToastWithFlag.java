/*
 * Runnable that shows the share failure toast through a WeiboShareTask's application.
 */
package com.ixveno.light.share;

class ShareFailureToastWithFlag implements Runnable {

    final WeiboShareTask task;

    ShareFailureToastWithFlag(WeiboShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }
}
