/*
 * Restores full window opacity when a popup is dismissed, undoing the 0.5 background alpha that
 * AnsweringRoomMoreClickListener applies when it shows the menu.
 */
package com.ixveno.light.qa.activity;

import android.widget.PopupWindow;

import com.ixveno.lightlibrary.util.SystemUtils;

final class AnsweringRoomDismissListener implements PopupWindow.OnDismissListener {
    final AnsweringRoomActivity activity;

    AnsweringRoomDismissListener(AnsweringRoomActivity answeringRoomActivity) {
        this.activity = answeringRoomActivity;
    }

    @Override
    public final void onDismiss() {
        SystemUtils.setBackgroundAlpha(this.activity, 1.0f);
    }
}
