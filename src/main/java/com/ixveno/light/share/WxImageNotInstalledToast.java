/*
 * Shows the "please make sure WeChat is installed" toast through WxImageShareTask's application
 * when WeChat is missing.
 */
package com.ixveno.light.share;

class WxImageNotInstalledToast implements Runnable {
    final WxImageShareTask task;

    WxImageNotInstalledToast(WxImageShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.application.showToast("请确认安装微信",false);
    }
};
