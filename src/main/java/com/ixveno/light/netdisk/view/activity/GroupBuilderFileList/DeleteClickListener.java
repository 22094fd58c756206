/*
 * Starts deleting the selected files from the footer delete button. With a network connection it
 * builds a confirm popup with the delete warning and centers it over the activity's root layout;
 * without one it only shows an error toast. The popup is stored on the activity, and the confirm
 * action is handled by a listener built from this object.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

class DeleteClickListener extends NoDoubleClickListener {
    final GroupBuilderFileListActivity activity;

    DeleteClickListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // No network means no popup at all, and the selection is left as it is.
        if (SystemUtils.isNetworkAvailable()) {
            activity.deleteDialog = ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(activity)
                    .setContent(activity.getString(R.string.file_del_tip))
                    .setConfirmListener(new DeleteConfirmListener(this)).build();
            activity.deleteDialog.showAtLocation((View) activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
        } else {
            activity.showToast(R.string.err_network_not_available, false);
        }
    }
}
