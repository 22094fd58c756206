/*
 * Shows the "please make sure WeChat is installed" toast through WxWebpageShareTask's application
 * when WeChat is missing.
 */
package com.ixveno.light.share;

class WxNotInstalledToast implements Runnable {
    final WxWebpageShareTask task;

    WxNotInstalledToast(WxWebpageShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.application.showToast("请确认安装微信",false);
    }
};
