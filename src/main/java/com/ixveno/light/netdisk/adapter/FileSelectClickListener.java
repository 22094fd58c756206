/*
 * Toggles one file in a FileSelectListAdapter's shared selection list within the adapter's limit,
 * then rebinds all rows and gives the callback the list and whether the file ended up added.
 */
package com.ixveno.light.netdisk.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;

class FileSelectClickListener extends NoDoubleClickListener {
    final FileSelectListAdapter adapter;
    final FileBO file;

    FileSelectClickListener(FileSelectListAdapter adapter, FileBO file) {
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
            // A limit of zero or less means unlimited; with limit 9 and 9 chosen, a tenth tap
            // shows the toast and leaves the list unchanged.
            if (adapter.fileLimit > 0 && adapter.fileLimit <= adapter.hasSelectedFileList.size()) {
                adapter.activity.showToast(adapter.getContext().getString(R.string.err_select_file_list_limit, adapter.fileLimit), false);
                selected = false;
            } else {
                adapter.hasSelectedFileList.add(file);
            }
        }
        // Rebinding every row refreshes checkboxes and switches row taps between opening and
        // selecting.
        adapter.notifyDataSetChanged();


        if (adapter.fileSelectCallback != null) {
            adapter.fileSelectCallback.onFileSelected(adapter.hasSelectedFileList, selected);
        }
    }
}
