/*
 * Handles the take-off-mic button on a user card. It dismisses the card dialog first, then asks
 * the live service to remove the presenter's selectedUser from the mic in the current room
 * channel. The result goes to an EmptyBeanCallback built on this listener.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class KickMicClickListener extends DebouncedClickListener {
    final UserInfoCallback owner;
    /**
     * 主播台下麦按钮
     */
    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();
        owner.presenter.liveService.kickMicMember(owner.presenter.activity.getRoomVisitorBean().getRoomChannel(), owner.presenter.selectedUser.getId(), new EmptyBeanCallback(this));
    }

    final UserCardDialog dialog;
    KickMicClickListener(UserInfoCallback owner, UserCardDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
