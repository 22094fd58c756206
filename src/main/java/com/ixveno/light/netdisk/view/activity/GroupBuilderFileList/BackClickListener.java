/*
 * Routes a debounced tap on the banner back area to the activity's back handling, which clears an
 * active selection before it leaves the screen.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {
    final GroupBuilderFileListActivity activity;

    BackClickListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}
