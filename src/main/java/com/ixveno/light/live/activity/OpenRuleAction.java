/*
 * Opens the decay-rule page in the in-app web view from the pay-Live create screen. The address
 * and title are fixed, so the page does not depend on form state.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.activity.WebViewActivity;

import kotlin.jvm.functions.Function0;

final class OpenRuleAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    final PayLiveCreateActivity activity;

    @Override
    public kotlin.Unit invoke() {
        openRule();
        return kotlin.Unit.INSTANCE;
    }

    public final void openRule() {
        WebViewActivity.launch(this.activity, "http://activity.example/liverule.html", "衰减规则");
    }

    OpenRuleAction(PayLiveCreateActivity payLiveCreateActivity) {
        super(0);
        this.activity = payLiveCreateActivity;
    }
}
