/*
 * Kotlin zero-argument function that reads the trade_id string extra from TradeDetailActivity's
 * launch intent on each invoke; it yields null when the extra is absent.
 */
package com.ixveno.light.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TradeDetailIdProvider extends Lambda<String> implements Function0<String> {
    final TradeDetailActivity activity;

    @Override
    public final String invoke() {
        return this.activity.getIntent().getStringExtra("trade_id");
    }

    TradeDetailIdProvider(TradeDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
