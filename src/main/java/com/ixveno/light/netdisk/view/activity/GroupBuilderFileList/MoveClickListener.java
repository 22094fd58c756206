/*
 * Opens FileListMoveActivity from the footer move button, passing the group id and the selected
 * files; with nothing selected the tap does nothing.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.netdisk.view.activity.FileListMove.FileListMoveActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class MoveClickListener extends NoDoubleClickListener {
    final GroupBuilderFileListActivity activity;

    MoveClickListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (activity.selectedFiles != null && activity.selectedFiles.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity, FileListMoveActivity.class);
            intent.putExtra("GROUP_ID", activity.groupId);
            intent.putExtra("SELECTED_FILE_LIST", activity.selectedFiles);
            activity.startActivity(intent);
        }
    }
}
