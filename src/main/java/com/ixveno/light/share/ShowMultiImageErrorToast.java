/*
 * Posted to the UI thread when WeiboMultiImageShareTask throws; it shows a share-failed toast
 * through the task's application.
 */
package com.ixveno.light.share;

class ShowMultiImageErrorToast implements Runnable {

    ShowMultiImageErrorToast(WeiboMultiImageShareTask task) {
        this.task = task;
    }

    final WeiboMultiImageShareTask task;

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }

}
