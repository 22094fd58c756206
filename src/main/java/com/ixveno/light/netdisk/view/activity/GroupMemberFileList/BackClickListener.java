/*
 * Finishes the group file list activity when the banner's back area is clicked through the base
 * listener's onNoDoubleClick.
 */
package com.ixveno.light.netdisk.view.activity.GroupMemberFileList;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {
    final GroupMemberFileListActivity activity;

    BackClickListener(GroupMemberFileListActivity groupMemberFileListActivity) {
        this.activity = groupMemberFileListActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
