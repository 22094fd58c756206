/*
 * Clickable span for the cash-out agreement text. A tap builds a parameter map with a page title
 * and a fixed agreement page address under ACTIVITY_TITLE and ACTIVITY_URL, then opens the
 * ACTIVITY_WEBVIEW route from the cash-out activity through RouterUtils.
 */
package com.ixveno.light.wallet.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawAgreementSpan extends ClickableSpan
{
    
    final GetCashActivity activity;

    WithdrawAgreementSpan(GetCashActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) 
    {
        Intrinsics.checkParameterIsNotNull(widget, "widget");
        HashMap<String, Object> params = new HashMap<>();
        params.put("ACTIVITY_TITLE", "提现协议");
        params.put("ACTIVITY_URL", "http://activity.example/CommonWeb/TestReleased/protocol/withdrawalAgreement.html");
        RouterUtils.open(this.activity, "ACTIVITY_WEBVIEW", params);
    }
}
