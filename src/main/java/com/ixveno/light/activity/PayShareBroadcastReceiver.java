/*
 * Relays payment and share results broadcast inside the app to the web page of
 * CommonWebViewActivity by running JavaScript callbacks. A payment success calls appPaySuccess; a
 * share success calls appShareSuccess with a channel chosen from the activity's requestCode, then
 * resets that code.
 */
package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayShareBroadcastReceiver extends BroadcastReceiver {
    final CommonWebViewActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("lightBROADCAST_COMMON_WXPAY_SUCCESS".equals(action)) {
            if (this.activity.webView != null) {
                this.activity.webView.loadUrl("javascript:appPaySuccess()");
            }
        } else if (!"lightBROADCAST_WEIXIN_LOGIN".equals(action) && "lightBROADCAST_WX_SHARE_SUCCESS".equals(action) && this.activity.webView != null) {
            // requestCode 1 reports the share as 'circle' and 0 as 'wechat'; any other value loads
            // nothing but is still reset.
            if (this.activity.requestCode == 1) {
                this.activity.webView.loadUrl("javascript:appShareSuccess('circle')");
            } else if (this.activity.requestCode == 0) {
                this.activity.webView.loadUrl("javascript:appShareSuccess('wechat')");
            }
            // Resetting to -1 makes a repeated share broadcast report no channel until requestCode
            // is set again.
            this.activity.requestCode = -1;
        }
    }

    PayShareBroadcastReceiver(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }
}
