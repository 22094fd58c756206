/*
 * Adapter callback that runs whenever the selection changes. It redraws the banner and footer for
 * the new count and clears the activity's selectMode flag.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.lightlibrary.bean.diary.FileBO;

import java.util.ArrayList;

class FileSelectHandler implements FileSelectListAdapter.OnFileSelectCallback {

    final GroupDirFileListActivity activity;

    FileSelectHandler( GroupDirFileListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected( ArrayList<FileBO> files, boolean longClick) {
        activity.updateSelectionView( files.size() );

        // selectMode stays on only for long-click changes. getGroupFileListSuccess reads it to
        // auto-select rows from newly loaded pages.
        if ( !longClick ) {
            activity.selectMode = false;
        }
    }
}
