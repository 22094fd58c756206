/*
 * Closes the scanner screen when the banner back arrow is clicked, finishing the activity directly
 * rather than through onBackPressed.
 */
package com.ixveno.light.netdisk.view.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ScanQRCodeBackListener extends NoDoubleClickListener {
    final ScanQRCodeActivity activity;

    ScanQRCodeBackListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
