/*
 * Posted to the UI thread when WeiboMultiImageShareFallbackTask gets a null or empty image list;
 * it shows a share-failed toast.
 */
package com.ixveno.light.share;

class ShowWeiboMultiImageNoImageToast implements Runnable {

    ShowWeiboMultiImageNoImageToast(WeiboMultiImageShareFallbackTask task) {
        this.task = task;
    }

    final WeiboMultiImageShareFallbackTask task;

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }

}
