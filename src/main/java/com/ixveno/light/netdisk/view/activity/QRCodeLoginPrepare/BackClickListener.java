/*
 * Click handler that finishes the given prepare activity on any click it receives, whichever view
 * it is attached to.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {
    final QRCodeLoginPrepareActivity activity;

    BackClickListener(QRCodeLoginPrepareActivity activity) {
        this.activity = activity;
    }

    public void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
