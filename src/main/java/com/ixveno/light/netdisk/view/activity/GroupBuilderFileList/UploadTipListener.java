package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Upload tip popup: the info text opens the web upload help, the confirm button closes the tip.
 */
class UploadTipListener extends NoDoubleClickListener {
    final GroupBuilderFileListActivity activity;

    UploadTipListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.tv_upload_info) {
            activity.openUploadWeb();
        } else {
            activity.uploadTipPopup.dismiss();
        }
    }
}
