/*
 * On a debounced click, opens the recharge notice page through the app router's web-view route,
 * passing the page title and address as extras.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.HashMap;

public final class OpenRechargeNoticeClick extends DebouncedClickListener {
    final WalletChargeActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        HashMap<String, Object> map = new HashMap<>();
        // Title and URL go in one map, which RouterUtils.open receives along with the
        // ACTIVITY_WEBVIEW route name.
        map.put("ACTIVITY_TITLE", "充值须知");
        map.put("ACTIVITY_URL", "http://activity.example/CommonWeb/TestReleased/recharge_a.html");
        RouterUtils.open(this.activity, "ACTIVITY_WEBVIEW", map);
    }

    OpenRechargeNoticeClick(WalletChargeActivity activity) {
        this.activity = activity;
    }
}
