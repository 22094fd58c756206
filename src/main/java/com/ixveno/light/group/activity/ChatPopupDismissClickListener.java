/*
 * Closes the activity's low-member popup on a debounced tap, leaving the activity itself open.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPopupDismissClickListener extends DebouncedClickListener {
    final TeamChatActivity activity;

    ChatPopupDismissClickListener(TeamChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null field means the popup was never built, so the tap does nothing. dismiss is called
        // only while isShowing is true, so a hidden popup is also left alone.
        if (activity.lessMemberPopupWindow != null) {
            PopupWindow popupWindow = activity.lessMemberPopupWindow;
            if (popupWindow == null) {
                Intrinsics.throwNpe();
            }
            if (popupWindow.isShowing()) {
                PopupWindow popupWindow2 = activity.lessMemberPopupWindow;
                if (popupWindow2 == null) {
                    Intrinsics.throwNpe();
                }
                popupWindow2.dismiss();
            }
        }
    }
}
