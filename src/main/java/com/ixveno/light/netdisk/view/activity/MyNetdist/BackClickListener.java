/*
 * Forwards a debounced tap to the owning activity's back handling, so this button behaves like
 * pressing back.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {

    final MyNetdiskActivity activity;

    BackClickListener(final MyNetdiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}
