/*
 * Posted to the UI thread when WeiboImageBytesShareTask throws while sharing; it shows a
 * share-failed toast through the task's application.
 */
package com.ixveno.light.share;

class ShowWeiboImageBytesShareFailedToast implements Runnable {

    ShowWeiboImageBytesShareFailedToast(WeiboImageBytesShareTask task) {
        this.task = task;
    }

    final WeiboImageBytesShareTask task;

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }

}
