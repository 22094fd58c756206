/*
 * Click handler for the banner's right-hand Cancel item; it closes the move screen and sends no
 * move request.
 */
package com.ixveno.light.netdisk.view.activity.FileListMove;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class CancelClickListener extends NoDoubleClickListener {
    final FileListMoveActivity activity;

    CancelClickListener(FileListMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
