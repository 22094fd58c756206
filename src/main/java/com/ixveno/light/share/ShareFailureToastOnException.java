/*
 * Runnable showing the same failure toast, posted when WeiboWebpageShareTask's run throws an
 * exception.
 */
package com.ixveno.light.share;

class ShareFailureToastOnException implements Runnable {

    final WeiboWebpageShareTask task;

    ShareFailureToastOnException(WeiboWebpageShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }
}
