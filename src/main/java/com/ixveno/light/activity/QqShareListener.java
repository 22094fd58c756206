/*
 * Receives the result of a QQ share started from the web view activity: completion tells the page
 * through appShareSuccess('qq'), an error shows a failure toast, and cancel does nothing.
 */
package com.ixveno.light.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {

    final CommonWebViewActivity activity;

    QqShareListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        activity.webView.loadUrl("javascript:appShareSuccess('qq')");
    }

    @Override
    public void onError(UiError uiError) {
        activity.showToast("分享失败", false);
    }

    @Override
    public void onCancel() {
    }
}
