/*
 * Plain click handler, with no debouncing, that passes a tap on TradeDetailActivity's back control
 * to onBackPressed.
 */
package com.ixveno.light.activity;

import android.view.View;

final class TradeDetailBackClickListener implements View.OnClickListener {
    final TradeDetailActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    TradeDetailBackClickListener(TradeDetailActivity activity) {
        this.activity = activity;
    }
}
