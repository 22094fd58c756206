/*
 * Handles taps on a FileSingleSelectAdapter's move-out row. It removes the row's FileBO if already
 * selected, otherwise replaces the whole selection with it if the limit allows, then rebinds all
 * rows and notifies the callback.
 */
package com.ixveno.light.netdisk.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;

class MoveOutSelectClickListener extends NoDoubleClickListener {
    final FileSingleSelectAdapter adapter;
    final FileBO file;

    MoveOutSelectClickListener(FileSingleSelectAdapter adapter, FileBO file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (adapter.hasSelectedFileList == null) {
            adapter.hasSelectedFileList = new ArrayList<>();
        }
        boolean selected = true;
        if (adapter.hasSelectedFileList != null && adapter.hasSelectedFileList.contains(file)) {
            adapter.hasSelectedFileList.remove(file);
            selected = false;
        } else {
            // The limit is tested against the size before clearing: with limit 1 and another entry
            // selected, the toast shows and that entry stays; with limit 0 or less the new entry
            // simply replaces it.
            if (adapter.fileLimit > 0 && adapter.fileLimit <= adapter.hasSelectedFileList.size()) {
                adapter.activity.showToast(adapter.getContext().getString(R.string.err_select_file_list_limit, adapter.fileLimit), false);
                selected = false;
            } else {
                adapter.hasSelectedFileList.clear();
                adapter.hasSelectedFileList.add(file);
            }
        }
        adapter.notifyDataSetChanged();


        if (adapter.fileSelectCallback != null) {
            adapter.fileSelectCallback.onFileSelected(adapter.hasSelectedFileList, selected);
        }
    }
}
