/*
 * Kick button handler on a user card. It closes the dialog, then asks the live service to remove
 * the selected user from the room channel held in the activity's visitor bean. KickMemberCallback
 * reports the outcome.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class KickMemberClickListener extends DebouncedClickListener {
    final UserInfoCallback outer;
    final UserCardDialog dialog;

    KickMemberClickListener(UserInfoCallback userInfoCallback, UserCardDialog userCardDialog) {
        this.outer=userInfoCallback;
        this.dialog=userCardDialog;
    }
    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();
        outer.presenter.liveService.kickMember(outer.presenter.activity.getRoomVisitorBean().getRoomChannel(), outer.presenter.selectedUser.getId(), new KickMemberCallback(this));
    }
}
