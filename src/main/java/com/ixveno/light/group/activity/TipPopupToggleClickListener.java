/*
 * Dismisses the invalid-team tip popup if it exists and is showing. Despite its name, it never
 * shows the popup; ShowTipPopupRunnable does that.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TipPopupToggleClickListener extends NoDoubleClickListener {
    final InvalidTeamTipListener host;

    TipPopupToggleClickListener(InvalidTeamTipListener invalidTeamTipListener) {
        this.host = invalidTeamTipListener;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        // A null view throws here, before the popup is looked at.
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (this.host.activity.getTipPopupWindow() == null) {
            return;
        }
        // getTipPopupWindow is called again for each step, so a popup replaced or cleared between
        // calls is what gets checked; a null at these points throws a NullPointerException.
        PopupWindow tipPopupWindow = this.host.activity.getTipPopupWindow();
        if (tipPopupWindow != null) {
            if (tipPopupWindow.isShowing()) {
                PopupWindow tipPopupWindow2 = this.host.activity.getTipPopupWindow();
                if (tipPopupWindow2 != null) {
                    tipPopupWindow2.dismiss();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
