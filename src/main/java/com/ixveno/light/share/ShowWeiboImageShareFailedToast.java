/*
 * Posted to the UI thread when WeiboImagePathShareTask throws while sharing; it shows a
 * share-failed toast via the task's application.
 */
package com.ixveno.light.share;

class ShowWeiboImageShareFailedToast implements Runnable {

    ShowWeiboImageShareFailedToast(WeiboImagePathShareTask task) {
        this.task = task;
    }

    final WeiboImagePathShareTask task;

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }

}
