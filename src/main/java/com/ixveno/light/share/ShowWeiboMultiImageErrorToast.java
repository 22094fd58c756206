/*
 * Posted to the UI thread when WeiboMultiImageShareFallbackTask throws; it shows a share-failed
 * toast through the task's application.
 */
package com.ixveno.light.share;

class ShowWeiboMultiImageErrorToast implements Runnable {

    ShowWeiboMultiImageErrorToast(WeiboMultiImageShareFallbackTask task) {
        this.task = task;
    }

    final WeiboMultiImageShareFallbackTask task;

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }

}
