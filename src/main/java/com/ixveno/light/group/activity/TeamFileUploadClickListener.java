/*
 * Debounced click router for the upload page with three targets. Confirm starts the upload, and
 * the choose row opens TeamSelectActivity with 2 and the current group list. The add-file row
 * opens GroupFileListUploadActivity for a result.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.netdisk.view.activity.GroupFileListUpload.GroupFileListUploadActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class TeamFileUploadClickListener extends NoDoubleClickListener {

    @Override
    public void onNoDoubleClick(View v) {
        final Integer id = v != null ? v.getId() : null;

        if (id != null && id.intValue() == R.id.tv_confirm) {
            activity.requestUpload();
        } else if (id != null && id.intValue() == R.id.cl_choose) {
            TeamSelectActivity.Companion.launch(activity, 2, activity.mGroupList);
        } else if (id != null && id.intValue() == R.id.ll_add_file) {
            // The result returns to the activity's onActivityResult under request code 1.
            activity.startActivityForResult(new Intent(activity, GroupFileListUploadActivity.class), 1);
        }
    }

    final TeamFileUploadActivity activity;

    TeamFileUploadClickListener(TeamFileUploadActivity teamFileUploadActivity) {
        this.activity = teamFileUploadActivity;
    }
}
