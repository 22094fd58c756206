/*
 * Hides the loading indicator on the owning WxWebpageShareTask's activity after its thumbnail
 * fetch.
 */
package com.ixveno.light.share;

class DismissLoadingTask implements Runnable {
    final WxWebpageShareTask task;

    DismissLoadingTask(WxWebpageShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.dismissLoading();
    }
};
