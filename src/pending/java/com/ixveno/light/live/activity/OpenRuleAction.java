package com.ixveno.light.live.activity;

import com.ixveno.light.activity.WebViewActivity;

import d.f.a.a_2;

final class OpenRuleAction extends d.f.b.w implements a_2 {
    final PayLiveCreateActivity activity;

    @Override
    public Object invoke() {
        openRule();
        return d.H.INSTANCE;
    }

    /**
     * Opens the rule page in the in-app web view with a fixed URL and title.
     */
    public final void openRule() {
        WebViewActivity.launch(this.activity, "http://activity.example/liverule.html", "衰减规则");
    }

    OpenRuleAction(PayLiveCreateActivity payLiveCreateActivity) {
        super(0);
        this.activity = payLiveCreateActivity;
    }
}
