/*
 * When run, shows the activity's tip popup over the root layout.
 */
package com.ixveno.light.report.activity;

import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class ShowPopupRunnable implements Runnable {
    final ReportSelectTeamMessageActivity activity;

    @Override
    public final void run() {
        PopupWindow popupWindow = this.activity.tipPopupWindow;
        if (popupWindow == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Gravity 17 is Gravity.CENTER, with zero offsets. cl_root must be a RelativeLayout or the
        // cast fails, and tipPopupWindow must already exist or the check above throws.
        popupWindow.showAtLocation((RelativeLayout) this.activity._$_findCachedViewById(ViewIds.cl_root),
                17, 0, 0);
    }

    ShowPopupRunnable(ReportSelectTeamMessageActivity activity) {
        this.activity = activity;
    }
}
