/*
 * On a debounced click, closes the user card and reports the shown user through the owning
 * UserInfoCallback's activity, passing the fixed first argument 10 and that callback's name.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.live.widget.UserCardDialog;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReportDialogClickListener extends NoDoubleClickListener {
    final UserInfoCallback parent;
    final UserCardDialog dialog;
    final UserBean.UserBO user;

    ReportDialogClickListener(UserInfoCallback parent,
                              UserCardDialog dialog,
                              UserBean.UserBO user) {
        this.parent = parent;
        this.dialog = dialog;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.dialog.dismiss();
        // The id is narrowed from long to int before the report.
        this.parent.activity.report(10, (int) this.user.getId(), this.parent.name);
    }
}
