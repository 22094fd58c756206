/*
 * Handles the banner back button by passing a debounced click to the activity's onBackPressed. A
 * non-empty selection is therefore cleared rather than the screen being closed.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {

    final GroupDirFileListActivity activity;

    BackClickListener(GroupDirFileListActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}
