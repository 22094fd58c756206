/*
 * Reacts to selection changes from the adapter by updating the banner and footer for the new
 * count, and by enabling the move button only when no selected item is a folder.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.lightlibrary.bean.diary.FileBO;

import java.util.ArrayList;

class FileSelectHandler implements FileSelectListAdapter.OnFileSelectCallback {
    final GroupBuilderFileListActivity activity;

    FileSelectHandler(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(ArrayList<FileBO> data, boolean isRemove) {
        activity.updateSelectionUi(data.size());
        // Reads activity.selectedFiles, not data. Each non-folder enables the button, and the
        // first folder disables it and stops the loop. With an empty list the button keeps its
        // previous state.
        for (FileBO file : activity.selectedFiles) {
            if (file != null && "folder".equals(file.getType())) {
                activity.moveButton.setEnabled(false);
                break;
            } else {
                activity.moveButton.setEnabled(true);
            }
        }
    }
}
