/*
 * Closes the download-finished dialog activity when clicked, with repeat-click filtering inherited
 * from NoDoubleClickListener.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DownloadFinishClickListener extends NoDoubleClickListener {
    final DownloadFinsihDialogActivity activity;

    DownloadFinishClickListener(DownloadFinsihDialogActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The clicked view is not checked, so any view using this listener closes the activity.
        activity.finish();
    }
}
