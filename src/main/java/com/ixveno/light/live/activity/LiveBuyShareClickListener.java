/*
 * A debounced click listener that starts sharing from the buy screen by calling the activity's
 * share method.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class LiveBuyShareClickListener extends NoDoubleClickListener {
    final LiveBuyActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.share();
    }

    LiveBuyShareClickListener(LiveBuyActivity activity) {
        this.activity = activity;
    }
}
