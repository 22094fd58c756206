/*
 * Handles taps on a FileSingleSelectAdapter file row by the move-out listener's rules: a selected
 * file is removed, otherwise it replaces the current selection when the limit allows, and all rows
 * are rebound before the callback runs.
 */
package com.ixveno.light.netdisk.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;

class SingleSelectClickListener extends NoDoubleClickListener {
    final FileSingleSelectAdapter adapter;
    final FileBO file;

    SingleSelectClickListener(FileSingleSelectAdapter adapter, FileBO file) {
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
            if (adapter.fileLimit > 0 && adapter.fileLimit <= adapter.hasSelectedFileList.size()) {
                adapter.activity.showToast(adapter.getContext().getString(R.string.err_select_file_list_limit, adapter.fileLimit), false);
                selected = false;
            } else {
                // Clearing before adding keeps at most one entry; selected stays true only on this
                // path, so removals and refusals report false.
                adapter.hasSelectedFileList.clear();
                adapter.hasSelectedFileList.add(file);
            }
        }
        // Rebinding flips every row between open-on-tap and select-on-tap as the list turns empty
        // or not.
        adapter.notifyDataSetChanged();


        if (adapter.fileSelectCallback != null) {
            adapter.fileSelectCallback.onFileSelected(adapter.hasSelectedFileList, selected);
        }
    }
}
