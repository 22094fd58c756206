/*
 * Opens the file list item that was clicked by reading the FileBO stored as the clicked view's
 * tag. It then hands that item to the activity's static navigation method together with the
 * activity's group id, team type and team id.
 */
package com.ixveno.light.netdisk.view.activity.GroupMemberFileList;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class FileItemClickListener extends NoDoubleClickListener {
    final GroupMemberFileListActivity activity;

    FileItemClickListener(GroupMemberFileListActivity groupMemberFileListActivity) {
        this.activity = groupMemberFileListActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A tag that is not a FileBO throws ClassCastException here, outside the navigation
        // method's try block; a null tag reaches that method and is caught and logged there.
        FileBO fileBO = (FileBO) v.getTag();
        GroupMemberFileListActivity.navToFilePreviewActivity(activity, fileBO, activity.groupId, activity.teamType, activity.teamId);
    }
}
