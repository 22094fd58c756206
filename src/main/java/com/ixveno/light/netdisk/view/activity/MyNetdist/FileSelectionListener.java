/*
 * Receives selection changes from the file adapter and keeps the activity's count display and
 * select-mode flag in step with them.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.lightlibrary.bean.diary.FileBO;

import java.util.ArrayList;

class FileSelectionListener implements FileSelectListAdapter.OnFileSelectCallback {

    final MyNetdiskActivity activity;

    FileSelectionListener(final MyNetdiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(ArrayList<FileBO> hasSelectedFileList, boolean addNoRemove) {
        activity.updateSelectCount(hasSelectedFileList.size());

        //是否取消了全选中状态，退出多选模式
        if(!addNoRemove) {
            activity.isSelectMode = false;
        }
    }

}
