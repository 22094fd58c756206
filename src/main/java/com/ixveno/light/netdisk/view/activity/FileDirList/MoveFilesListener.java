/*
 * Handles the move button by opening FileListMoveActivity with the current selection, the current
 * folder id and the group id.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.netdisk.view.activity.FileListMove.FileListMoveActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class MoveFilesListener extends NoDoubleClickListener {
    final FileDirListActivity activity;

    MoveFilesListener(FileDirListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Does nothing when nothing is selected.
        if (activity.selectedFiles != null && activity.selectedFiles.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity, FileListMoveActivity.class);
            intent.putExtra("SELECTED_FILE_LIST", activity.selectedFiles);
            intent.putExtra("FILE_DIR_ID", activity.dirId);
            // A groupId of 0 is passed as is when the screen was opened without a group id.
            intent.putExtra("GROUP_ID", activity.groupId);
            activity.startActivity(intent);
        }
    }
}
