/*
 * Shows the activity's tip popup centred over the root layout found by the cl_root ID, with zero x
 * and y offsets.
 */
package com.ixveno.light.group.activity;

import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class ChatPopupShowRunnable implements Runnable {
    final TeamChatActivity activity;

    @Override
    public final void run() {
        // The tip popup must already exist when this runs. A null field throws instead of being
        // skipped.
        PopupWindow popupWindow = activity.tipPopupWindow;
        if (popupWindow == null) {
            Intrinsics.throwNpe();
        }
        popupWindow.showAtLocation((RelativeLayout) activity._$_findCachedViewById(ViewIds.cl_root), Gravity.CENTER, 0, 0);
    }

    ChatPopupShowRunnable(TeamChatActivity activity) {
        this.activity = activity;
    }
}
