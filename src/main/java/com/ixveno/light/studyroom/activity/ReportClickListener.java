/*
 * Click handler for the report action on a user card dialog. It closes the dialog first, then asks
 * the presenter of the outer user info callback to report, passing false.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class ReportClickListener extends DebouncedClickListener {
    final UserInfoCallback outer;
    final UserCardDialog dialog;

    ReportClickListener(UserInfoCallback outer, UserCardDialog dialog) {
        super();
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();
        outer.presenter.report(false);
    }
}
