/*
 * Runs the live activity's back handling on a click. Rapid repeat taps are dropped by the
 * no-double-click base.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SpLiveCloseClickListener extends NoDoubleClickListener {
    final SpLiveActivity activity;

    SpLiveCloseClickListener(SpLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}
