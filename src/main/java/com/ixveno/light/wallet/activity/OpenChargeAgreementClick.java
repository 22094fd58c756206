/*
 * On a debounced click, opens the recharge service agreement page through the app router's
 * web-view route, passing the page title and address as extras.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.HashMap;

public final class OpenChargeAgreementClick extends DebouncedClickListener {
    final WalletChargeActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        HashMap<String, Object> map = new HashMap<>();
        // Both entries travel in a single map handed to RouterUtils.open with the ACTIVITY_WEBVIEW
        // route name.
        map.put("ACTIVITY_TITLE", "充值服务协议");
        map.put("ACTIVITY_URL", "http://activity.example/CommonWeb/TestReleased/agreementForm.html");
        RouterUtils.open(this.activity, "ACTIVITY_WEBVIEW", map);
    }

    OpenChargeAgreementClick(WalletChargeActivity activity) {
        this.activity = activity;
    }
}
