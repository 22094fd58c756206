/*
 * Runnable that shows the share failure toast through a WeiboWebpageShareTask's application.
 */
package com.ixveno.light.share;

class ShareFailureToast implements Runnable {

    final WeiboWebpageShareTask task;

    ShareFailureToast(WeiboWebpageShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }
}
