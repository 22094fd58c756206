/*
 * Click handler that dismisses the LiveRoomInvitedPopupWindow it was created for, on every click,
 * with no debounce.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

class InvitedDismissListener implements View.OnClickListener {
    final LiveRoomInvitedPopupWindow popup;

    InvitedDismissListener(LiveRoomInvitedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
