/*
 * Runnable that shows a short install-check hint toast through the owning WeChatWebpageShareTask's
 * application.
 */
package com.ixveno.light.share;

class WeChatInstallHint implements Runnable {
    final WeChatWebpageShareTask owner;

    WeChatInstallHint(WeChatWebpageShareTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.application.showToast("请确认安装微信", false);
    }
}
