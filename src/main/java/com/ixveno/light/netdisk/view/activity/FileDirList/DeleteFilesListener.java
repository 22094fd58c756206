/*
 * Handles the delete button. When the network is up it asks for confirmation in a popup and, on
 * confirm, hands the selection to the presenter; otherwise it only shows a network error.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

class DeleteFilesListener extends NoDoubleClickListener {
    final FileDirListActivity activity;

    DeleteFilesListener(FileDirListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (SystemUtils.isNetworkAvailable()) {
            // The built popup is stored on the activity before it is shown.
            activity.dialog = ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(activity)
                    .setContent(activity.getString(R.string.file_del_tip))
                    .setConfirmListener(() -> {
                        // Reads selectedFiles at confirm time, so changes made while the dialog is
                        // open are included. A non-zero groupId deletes from that group's files.
                        activity.presenter.delFileList(activity.selectedFiles, activity.groupId);
                    }).build();
            // Centred over the activity_parent_ll root layout with no offset.
            activity.dialog.showAtLocation((View) activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
        } else {
            activity.showToast(R.string.err_network_not_available, false);
        }
    }
}
