/*
 * Closes the activity only when it has no editing item and leaves it open otherwise; invoke wraps
 * this and returns Unit so it works as a Kotlin no-argument function.
 */
package com.ixveno.light.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
