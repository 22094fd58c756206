/*
 * Shows the "share failed" toast through WxImageShareTask's application when sending the image
 * request throws.
 */
package com.ixveno.light.share;

class WxImageShareFailToast implements Runnable {
    final WxImageShareTask task;

    WxImageShareFailToast(WxImageShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.application.showToast("分享失败",false);
    }
};
