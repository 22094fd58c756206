/*
 * Closes the user card on a debounced click and reports the shown user through LiveOpenActivity,
 * passing the fixed first argument 10, the user id narrowed to int, and the source name held by
 * UserProfileCallback.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.live.widget.UserCardDialog;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ReportUserClickListener extends NoDoubleClickListener {
    final UserCardDialog dialog;
    final UserProfileCallback callback;
    final UserBean.UserBO user;

    ReportUserClickListener(UserProfileCallback callback,
                            UserCardDialog dialog,
                            UserBean.UserBO user) {
        this.callback = callback;
        this.dialog = dialog;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Throws if the clicked view is null, before the card is dismissed.
        Intrinsics.checkParameterIsNotNull(v, "v");
        this.dialog.dismiss();
        callback.activity.report(10, (int) this.user.getId(), callback.sourceName);
    }
}
