/*
 * Hides the team detail tip popup on a debounced click, if the host's activity has one and it is
 * showing; a missing or hidden popup makes the click do nothing.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TipPopupDismissClickListener extends DebouncedClickListener {
    final TeamDetailClickListener host;

    TipPopupDismissClickListener(TeamDetailClickListener teamDetailClickListener) {
        this.host = teamDetailClickListener;
    }

    @Override // com.ixveno.lightlibrary.widget.DebouncedClickListener
    public void onNoDoubleClick(View it) {
        if (this.host.activity.tipPopupWindow != null) {
            // The field is read again at each step; if it became null between reads, the else
            // branches throw a NullPointerException instead of skipping the dismiss.
            PopupWindow popupWindow = this.host.activity.tipPopupWindow;
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    PopupWindow tipPopupWindow = this.host.activity.tipPopupWindow;
                    if (tipPopupWindow != null) {
                        tipPopupWindow.dismiss();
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
}
