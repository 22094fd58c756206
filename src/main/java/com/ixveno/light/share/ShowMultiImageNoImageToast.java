/*
 * Posted to the UI thread when WeiboMultiImageShareTask gets a null or empty image list; it shows
 * a share-failed toast.
 */
package com.ixveno.light.share;

class ShowMultiImageNoImageToast implements Runnable {

    ShowMultiImageNoImageToast(WeiboMultiImageShareTask task) {
        this.task = task;
    }

    final WeiboMultiImageShareTask task;

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }

}
