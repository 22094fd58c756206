/*
 * A debounced click listener that sends the tap to the buy screen's back handling, the same path
 * as the system back key.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class LiveBuyBackClickListener extends NoDoubleClickListener {
    final LiveBuyActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.onBackPressed();
    }

    LiveBuyBackClickListener(LiveBuyActivity activity) {
        this.activity = activity;
    }
}
