/*
 * Handles a payment request from the web page bridge: it checks connectivity, then opens a centred
 * payment-method popup whose click listener carries the order id, description and type on to the
 * chosen payment call.
 */
package com.ixveno.light.activity;

import android.view.Gravity;

import com.ixveno.light.R;
import com.ixveno.light.webview.JsBridge;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.PayToolPopup;

class CommonWebViewPayBridge implements JsBridge.PayHandler {

    final CommonWebViewActivity activity;

    CommonWebViewPayBridge(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void appPay(String orderId, String description, int type) {
        // Without a network the request ends here with a toast and no popup is created.
        if (!SystemUtils.isNetworkAvailable()) {
            activity.showToast(R.string.err_network_not_available, false);
            return;
        }
        // The popup is kept on the activity so PayToolClickListener can dismiss it after a choice.
        activity.loadingDialog2 = new PayToolPopup(activity, new PayToolClickListener(this, orderId, description, type));

        activity.loadingDialog2.showAtLocation(activity.parentView, Gravity.CENTER, 0, 0);
    }
}
