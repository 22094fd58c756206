/*
 * Adapter callback that refreshes the header and footer whenever the selection changes.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.lightlibrary.bean.diary.FileBO;

import java.util.ArrayList;

class FileSelectedListener implements FileSelectListAdapter.OnFileSelectCallback {
    final FileDirListActivity activity;

    FileSelectedListener(FileDirListActivity activity) {
        this.activity = activity;
    }

    /**
     * The count comes from the list the adapter passes in; hasAll is not used.
     */
    @Override
    public void onFileSelected(ArrayList<FileBO> fileBOS, boolean hasAll) {
        //更新界面显示选中文件数量
        activity.updateSelectionCount(fileBOS.size());
    }
}
