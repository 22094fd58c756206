/*
 * Receives the Weibo SDK's success, cancel and failure share results for ShareDialogManager, which
 * creates one as its public weiboCallback field.
 */
package com.ixveno.light.post.widget;

import com.sina.weibo.sdk.share.WbShareCallback;

class WeiboShareCallback implements WbShareCallback {
    final ShareDialogManager shareManager;
    WeiboShareCallback(ShareDialogManager shareDialogManager){
        shareManager = shareDialogManager;
    }
    @Override
    public void onWbShareSuccess() {

    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }
}
