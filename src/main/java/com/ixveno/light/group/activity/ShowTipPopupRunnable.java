/*
 * When run, shows the tip popup of the host listener's activity, centred over that activity's
 * root_view.
 */
package com.ixveno.light.group.activity;

import android.view.Gravity;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class ShowTipPopupRunnable implements Runnable {
    final InvalidTeamTipListener host;

    ShowTipPopupRunnable(InvalidTeamTipListener invalidTeamTipListener) {
        this.host = invalidTeamTipListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The popup is fetched when the runnable runs, not when it is built, so the popup shown is
        // whichever one the activity holds at that moment. A null popup throws a
        // NullPointerException.
        PopupWindow tipPopupWindow = this.host.activity.getTipPopupWindow();
        if (tipPopupWindow != null) {
            // Centred with zero offsets. root_view must be attached to a
            // window, or the platform rejects the popup.
            tipPopupWindow.showAtLocation((ConstraintLayout) this.host.activity._$_findCachedViewById(ViewIds.root_view), Gravity.CENTER, 0, 0);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
