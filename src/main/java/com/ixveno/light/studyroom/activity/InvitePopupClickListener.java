/*
 * Click handler built on the debounced base class: each click that reaches onNoDoubleClick opens
 * the invited popup window through the activity's event handler.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class InvitePopupClickListener extends DebouncedClickListener {
    final LiveRoomActivity activity;

    InvitePopupClickListener(LiveRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.eventHandler.showInvitedPopupWindow();
    }
}
