/*
 * Runnable that WeChatVideoShareTask posts to the UI thread when WeChat is missing; it toasts a
 * request to confirm WeChat is installed.
 */
package com.ixveno.light.share;

class ShowInstallWeChatToast implements Runnable {

    ShowInstallWeChatToast(WeChatVideoShareTask task) {
        this.task = task;
    }

    final WeChatVideoShareTask task;

    @Override
    public void run() {
        task.application.showToast("请确认安装微信", false);
    }

}
