/*
 * Selects every file currently in the adapter on a debounced tap. Each file is added to the
 * activity's shared selection without duplicates, and then the adapter and count are refreshed.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SelectAllClickListener extends NoDoubleClickListener {

    final MyNetdiskActivity activity;

    SelectAllClickListener(final MyNetdiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Select mode turns on even when the list is empty, though nothing else changes then.
        activity.isSelectMode = true;
        if(activity.adapter.getData().size() > 0){
            for(FileBO file : activity.adapter.getData()){
                // contains uses FileBO's equals, so an item already selected is skipped.
                if(!activity.selectedFiles.contains(file))
                    activity.selectedFiles.add(file);
            }
            activity.adapter.setHasSelectedFileList(activity.selectedFiles);
            activity.updateSelectCount(activity.selectedFiles.size());
        }
    }
}
