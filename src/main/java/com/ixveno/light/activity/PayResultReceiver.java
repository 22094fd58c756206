/*
 * Passes a pay-success broadcast into WebViewActivity's page: when that action arrives and the web
 * view exists, it calls the page's JavaScript function paySuccess().
 */
package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayResultReceiver extends BroadcastReceiver {
    final WebViewActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("lightBROADCAST_COMMON_WXPAY_SUCCESS".equals(intent.getAction()) && this.activity.webView != null) {
            this.activity.webView.loadUrl("javascript:paySuccess()");
        }

    }

    PayResultReceiver(WebViewActivity activity) {
        super();
        this.activity = activity;
    }
}
