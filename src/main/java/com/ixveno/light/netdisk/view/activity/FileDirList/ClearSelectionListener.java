/*
 * Click handler that drops every selected file and refreshes the list and header to match.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClearSelectionListener extends NoDoubleClickListener {
    final FileDirListActivity activity;

    ClearSelectionListener(FileDirListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Clears the activity's list in place, so the adapter and any other holder of the same
        // list object see it empty.
        activity.selectedFiles.clear();
        activity.adapter.setHasSelectedFileList(activity.selectedFiles);
        activity.updateSelectionCount(activity.selectedFiles.size());
    }
}
