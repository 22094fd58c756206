/*
 * Asks for confirmation before deleting the selected files. On a debounced tap it builds a centred
 * confirm popup whose confirm action is a DeleteConfirmListener bound to this listener. With no
 * network it shows a toast instead.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

class DeleteFilesClickListener extends NoDoubleClickListener {

    final MyNetdiskActivity activity;

    DeleteFilesClickListener(final MyNetdiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (SystemUtils.isNetworkAvailable()) {
            // The popup is stored in the activity's tipDialog field, replacing any earlier one.
            activity.tipDialog = ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion
                    .init(activity)
                    .setContent(activity.getString(R.string.file_del_tip))
                    .setConfirmListener(new DeleteConfirmListener(this)).build();
            // Anchored to the activity_parent_ll view with zero offsets, so it appears centred
            // over that window.
            activity.tipDialog.showAtLocation((View) activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
        } else {
            activity.showToast(R.string.err_network_not_available, false);
        }
    }
}
