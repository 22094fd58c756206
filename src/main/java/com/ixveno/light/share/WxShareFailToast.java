/*
 * Shows the "share failed" toast through WxWebpageShareTask's application when no usable thumbnail
 * is available.
 */
package com.ixveno.light.share;

class WxShareFailToast implements Runnable {
    final WxWebpageShareTask task;

    WxShareFailToast(WxWebpageShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.application.showToast("分享失败",false);
    }
};
