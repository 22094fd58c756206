/*
 * Debounced handler for the card's report button: it closes the dialog, then calls `report()` when
 * a listener was given.
 */
package com.ixveno.light.usercard;

import android.view.View;

import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class ReportClickListener extends DebouncedClickListener {

    final UserCardUtils owner;
    final UserCardDialog dialog;
    final UserCardUtils.UserCardListener reportListener;

    ReportClickListener(UserCardUtils owner, UserCardDialog dialog, UserCardUtils.UserCardListener reportListener) {
        this.owner = owner;
        this.dialog = dialog;
        this.reportListener = reportListener;
    }
    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();
        if (reportListener != null) {
            reportListener.report();
        }
    }
}
