/*
 * Shows toasts the web page asks for: failures go through the web view activity's showToast with
 * false, successes through BaseApplication.app with true.
 */
package com.ixveno.light.activity;

import com.ixveno.light.webview.JsBridge;
import com.ixveno.lightlibrary.BaseApplication;

class ToastJsCallback implements JsBridge.ToastHandler {

    final CommonWebViewActivity activity;

    ToastJsCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void JsApiToastFail(String message) {
        activity.showToast(message, false);
    }

    @Override
    public void JsApiToastSuccess(String message) {
        BaseApplication.app.showToast(message, true);
    }
}
