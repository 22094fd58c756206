/*
 * Clickable span without an underline that opens the same page as OpenRechargeNoticeClick when the
 * linked text is tapped.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.span.NoUnderlineClickableSpan;

import java.util.HashMap;

public final class RechargeLinkClick extends NoUnderlineClickableSpan {
    final WalletChargeActivity activity;

    @Override
    public void onClick(View widget) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the button version, this sends only the URL with no title, and it uses the web
        // route name instead of ACTIVITY_WEBVIEW.
        map.put("ACTIVITY_URL", "http://activity.example/CommonWeb/TestReleased/recharge_a.html");
        RouterUtils.open(this.activity, "web", map);
    }

    RechargeLinkClick(WalletChargeActivity activity) {
        this.activity = activity;
    }
}
