/*
 * Routes the banner back arrow through onBackPressed, so an active selection is cleared first and
 * only an empty selection leaves the screen.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class FileDirListBackListener extends NoDoubleClickListener {
    final FileDirListActivity activity;

    FileDirListBackListener(FileDirListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.onBackPressed();
    }
}
