/*
 * Handles a debounced tap on the banner cancel text by emptying the activity's shared selection
 * list, then syncing the adapter and the banner and footer to the empty state.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClearSelectClickListener extends NoDoubleClickListener {
    final GroupBuilderFileListActivity activity;

    ClearSelectClickListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 清空当前页面的选中
        activity.selectedFiles.clear();
        // The emptied list is handed to the adapter before the banner is reset with a size of
        // zero.
        activity.adapter.setHasSelectedFileList(activity.selectedFiles);
        activity.updateSelectionUi(activity.selectedFiles.size());
    }
}
