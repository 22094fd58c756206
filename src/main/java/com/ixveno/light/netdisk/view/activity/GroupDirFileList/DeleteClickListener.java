/*
 * Handles the footer delete button. When the network is available it builds a confirmation popup
 * showing the delete tip and displays it centred on the activity's root layout. Otherwise it only
 * shows a network error toast.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

class DeleteClickListener extends NoDoubleClickListener {
    final GroupDirFileListActivity activity;

    DeleteClickListener(GroupDirFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {

        if (SystemUtils.isNetworkAvailable()) {
            // The popup is stored in the activity's confirmDialog field. Its confirm action goes
            // to a DeleteConfirmListener, which is given this listener.
            activity.confirmDialog = ConfirmPopupWindow.ConfirmPopupWindowBuilder
                    .Companion
                    .init(activity)
                    .setContent(activity.getString(R.string.file_del_tip))
                    .setConfirmListener( new DeleteConfirmListener( this ) )
                    .build();

            activity.confirmDialog.showAtLocation((View) activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
        } else {
            activity.showToast(R.string.err_network_not_available, false);
        }
    }
}
