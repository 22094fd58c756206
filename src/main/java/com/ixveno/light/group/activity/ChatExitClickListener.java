/*
 * Handles a debounced exit tap on the team chat screen. It closes the tip popup if it is showing,
 * then posts a team dismiss-or-quit event carrying the activity's group ID on the event bus, and
 * finally finishes the activity.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ChatExitClickListener extends DebouncedClickListener {
    final TeamChatActivity activity;

    ChatExitClickListener(TeamChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A chat that never built the tip popup goes straight to the event and the finish. A popup
        // that exists but is hidden is left untouched.
        if (activity.tipPopupWindow != null) {
            PopupWindow popupWindow = activity.tipPopupWindow;
            if (popupWindow == null) {
                Intrinsics.throwNpe();
            }
            if (popupWindow.isShowing()) {
                PopupWindow popupWindow2 = activity.tipPopupWindow;
                if (popupWindow2 == null) {
                    Intrinsics.throwNpe();
                }
                popupWindow2.dismiss();
            }
        }
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_DISMISS_QUIT, Integer.valueOf(activity.groupID)));
        activity.finish();
    }
}
