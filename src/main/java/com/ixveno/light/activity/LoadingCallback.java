/*
 * Lets the web page's JsBridge show and hide the web view activity's loading indicator by
 * forwarding showLoading and dismissLoading to CommonWebViewActivity.
 */
package com.ixveno.light.activity;

import com.ixveno.light.webview.JsBridge;

class LoadingCallback implements JsBridge.LoadingHandler {

    final CommonWebViewActivity activity;

    LoadingCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismissLoading() {
        this.activity.dismissLoading();
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }
}
