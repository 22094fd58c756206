/*
 * Handles a tap on the payment-method popup: it dismisses the popup, then starts Alipay or WeChat
 * payment on the web view activity with the order id, description and type captured when the popup
 * was built.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PayToolClickListener extends NoDoubleClickListener {
    final int type;
    final String orderId;
    final CommonWebViewPayBridge owner;
    final String description;

    @Override
    public void onNoDoubleClick(View v) {
        // The popup is closed before the tapped button is acted on, so a tap on any other view id
        // only closes it.
        if (this.owner.activity.loadingDialog2 != null) {
            this.owner.activity.loadingDialog2.dismiss();
        }
        switch (v.getId()) {
            case R.id.pay_tool_alipay:
                this.owner.activity.payWithAlipay(this.orderId, this.description, this.type);
                break;
            case R.id.pay_tool_weixin:
                // WeChat payment only proceeds when the WeChat app is installed; otherwise a toast
                // tells the user it is missing.
                if (this.owner.activity.wxApi.isWXAppInstalled()) {
                    this.owner.activity.payWithWeixin(this.orderId, this.description, this.type);
                    return;
                } else {
                    this.owner.activity.showToast(R.string.error_not_install_wechat, false);
                    return;
                }
        }
    }

    PayToolClickListener(CommonWebViewPayBridge commonWebViewPayBridge, String str, String str2, int i) {
        this.owner = commonWebViewPayBridge;
        this.orderId = str;
        this.description = str2;
        this.type = i;
    }
}
