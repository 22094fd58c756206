/*
 * Updates the activity's move target whenever the adapter reports a change in the selection.
 */
package com.ixveno.light.netdisk.view.activity.FileListMove;

import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.lightlibrary.bean.diary.FileBO;

import java.util.ArrayList;

class FileSelectCallback implements FileSelectListAdapter.OnFileSelectCallback {
    final FileListMoveActivity activity;

    FileSelectCallback(FileListMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(ArrayList<FileBO> selectedFiles, boolean moreData) {
        // 判断是否选中了文件夹
        if(selectedFiles.size() > 0) {
            // The first selected folder is the target; choosing the current folder, for example id
            // 5 when dirId is 5, leaves confirm disabled.
            activity.selectedId = selectedFiles.get(0).getId();
            activity.confirmButton.setEnabled(activity.selectedId != activity.dirId);
        }
        else {
            // With no selection, the target resets to 0 and confirm is disabled.
            activity.selectedId = 0;
            activity.confirmButton.setEnabled(false);
        }
    }
}
