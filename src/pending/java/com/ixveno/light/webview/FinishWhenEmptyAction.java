package com.ixveno.light.webview;

import d.Unit;
import d.f.a.Function0;
import d.f.b.Lambda;

final class FinishWhenEmptyAction extends Lambda implements Function0 {
    final X5WebViewActivity activity;

    @Override
    public Object invoke() {
        finishIfEmpty();
        return Unit.INSTANCE;
    }

    public final void finishIfEmpty() {
        if(this.activity.getEditingItem() == null)
            this.activity.finish();
    }

    FinishWhenEmptyAction(X5WebViewActivity activity) {
        super(0);
        this.activity = activity;
    }
}
