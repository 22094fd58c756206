/*
 * Handles taps on the channel action dialog. It first dismisses the dialog, then runs the top
 * callback if the tapped view is tv_top, or the read callback if it is tv_read.
 */
package com.ixveno.light.widget.dialog;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class ChannelActionClickListener extends NoDoubleClickListener {
    final ChannelActionDlg dialog;

    ChannelActionClickListener(ChannelActionDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.dialog.dismiss();
        Integer id;
        if (v != null) {
            id = v.getId();
        } else {
            id = null;
        }

        // A null view, or a view with any other id, only dismisses the dialog and runs neither
        // callback.
        if (id == null || id != R.id.tv_top) {
            if (id != null && id == R.id.tv_read) {
                dialog.readCallback
                        .invoke();
            }
        } else {
            dialog.topCallback
                    .invoke();
        }
    }
}
