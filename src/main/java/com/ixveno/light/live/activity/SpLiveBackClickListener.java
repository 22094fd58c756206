/*
 * Runs the live activity's back handling on a click. The base listener filters out rapid repeat
 * clicks.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SpLiveBackClickListener extends NoDoubleClickListener {
    final SpLiveActivity activity;

    SpLiveBackClickListener(SpLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}
