/*
 * Handles the footer cancel control: a debounced tap finishes the move screen without requesting
 * anything, so the selected files stay where they are.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class CancelClickListener extends NoDoubleClickListener {
    final GroupFileListMoveActivity activity;

    CancelClickListener(GroupFileListMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
