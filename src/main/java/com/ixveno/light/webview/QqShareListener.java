/*
 * Receives the outcome of a QQ share: completion tells the page by running appShareSuccess('qq'),
 * an error shows a failure toast, and cancelling does nothing.
 */
package com.ixveno.light.webview;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class QqShareListener implements IUiListener {
    final X5WebViewActivity activity;

    public void onComplete(Object response) {
        // A null response or error makes these Kotlin checks throw before anything else runs.
        Intrinsics.checkParameterIsNotNull(response, "response");
        ((X5WebView)this.activity._$_findCachedViewById(ViewIds.webView)).loadUrl("javascript:appShareSuccess('qq')");
    }

    public void onError(UiError e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.activity.showToast("分享失败", false);
    }

    public void onCancel() {
    }

    QqShareListener(X5WebViewActivity activity) {
        this.activity = activity;
    }
}
