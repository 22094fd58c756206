/*
 * On a debounced tap, hands the activity's selected files to FileListMoveActivity.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.netdisk.view.activity.FileListMove.FileListMoveActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class MoveFilesClickListener extends NoDoubleClickListener {

    final MyNetdiskActivity activity;

    MoveFilesClickListener(final MyNetdiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null or empty selection is ignored, so the move screen never opens with nothing to
        // move.
        if(activity.selectedFiles != null && activity.selectedFiles.size() > 0){
            Intent intent = new Intent();
            intent.setClass(activity, FileListMoveActivity.class);
            intent.putExtra("SELECTED_FILE_LIST", activity.selectedFiles);
            activity.startActivity(intent);
        }
    }
}
