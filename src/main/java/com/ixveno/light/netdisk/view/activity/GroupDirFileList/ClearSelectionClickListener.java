/*
 * Handles the banner's cancel text. It empties the activity's shared selection list, gives the
 * empty list to the adapter and resets the banner and footer through updateSelectionView with a
 * count of zero.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClearSelectionClickListener extends NoDoubleClickListener {

    final GroupDirFileListActivity activity;

    ClearSelectionClickListener( GroupDirFileListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.selectedFiles.clear();
        activity.adapter.setHasSelectedFileList( activity.selectedFiles );
        activity.updateSelectionView( activity.selectedFiles.size() );
    }
}
