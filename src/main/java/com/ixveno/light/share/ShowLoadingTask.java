/*
 * Shows the loading indicator on the owning WxWebpageShareTask's activity before its thumbnail
 * fetch.
 */
package com.ixveno.light.share;

class ShowLoadingTask implements Runnable {
    final WxWebpageShareTask task;

    ShowLoadingTask(WxWebpageShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showLoading();
    }
};
