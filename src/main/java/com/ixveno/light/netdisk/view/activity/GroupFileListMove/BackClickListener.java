/*
 * Closes the move screen when the banner back control is tapped, using the debounced click base
 * class and sending no result back.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {
    final GroupFileListMoveActivity activity;

    BackClickListener(GroupFileListMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
