/*
 * Handles the finish tap on the report message screen. It closes the activity's tip popup if that
 * popup is showing. It then posts an EventMessage with code 5003, carrying the activity's groupID,
 * through EventBusHelper, and finishes the activity. The event is posted before finish, while the
 * activity is still alive.
 */
package com.ixveno.light.report.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 结束操作
 */
public final class FinishReportClickListener
        extends DebouncedClickListener {
    final ReportSelectTeamMessageActivity activity;

    FinishReportClickListener(ReportSelectTeamMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // tipPopupWindow is read again and null-checked before each use. A null at those points
        // throws NullPointerException.
        if (this.activity.tipPopupWindow != null) {
            PopupWindow popupWindow = this.activity.tipPopupWindow;
            if (popupWindow == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (popupWindow.isShowing()) {
                popupWindow = this.activity.tipPopupWindow;
                if (popupWindow == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                popupWindow.dismiss();
            }
        }

        EventBusHelper.post(new EventMessage<>(5003, Integer.valueOf(this.activity.groupID)));
        this.activity.finish();
    }
}
