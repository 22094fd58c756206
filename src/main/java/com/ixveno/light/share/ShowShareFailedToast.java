/*
 * Posted to the UI thread when WeChatVideoShareTask has no usable thumbnail; it shows a
 * share-failed toast via the task's application.
 */
package com.ixveno.light.share;

class ShowShareFailedToast implements Runnable {

    ShowShareFailedToast(WeChatVideoShareTask task) {
        this.task = task;
    }

    final WeChatVideoShareTask task;

    @Override
    public void run() {
        task.application.showToast("分享失败", false);
    }

}
