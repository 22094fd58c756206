/*
 * Runnable that shows a short share-failure toast through the owning WeChatWebpageShareTask's
 * application.
 */
package com.ixveno.light.share;

class ShareFailedToast implements Runnable {

    final WeChatWebpageShareTask owner;

    ShareFailedToast(WeChatWebpageShareTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.application.showToast("分享失败", false);
    }
}
