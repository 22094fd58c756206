/*
 * Leaves multi-select mode on a debounced tap: it empties the activity's shared selection list and
 * hands that empty list to the adapter.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClearSelectionClickListener extends NoDoubleClickListener {

    final MyNetdiskActivity activity;

    ClearSelectionClickListener(final MyNetdiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.isSelectMode = false;
        activity.selectedFiles.clear();
        activity.adapter.setHasSelectedFileList(activity.selectedFiles);
        // Resets the shown count to zero to match the emptied list.
        activity.updateSelectCount(0);
    }
}
