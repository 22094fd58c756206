/*
 * Click handler for the banner back area; it ends the file-move screen without sending any move
 * request.
 */
package com.ixveno.light.netdisk.view.activity.FileListMove;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {
    final FileListMoveActivity activity;

    BackClickListener(FileListMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
