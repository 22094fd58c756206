/*
 * Share callback for WebViewActivity: an error shows a fixed toast on the activity, while
 * completion and cancel do nothing.
 */
package com.ixveno.light.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareUiListener implements IUiListener {
    final WebViewActivity activity;

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError uiError) {
        this.activity.showToast("\u5206\u4eab\u5931\u8d25", false);
    }

    @Override
    public void onCancel() {
    }

    ShareUiListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
