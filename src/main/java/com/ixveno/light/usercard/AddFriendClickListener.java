/*
 * Debounced handler for the add-friend button on a user card: it closes the dialog first, then
 * gives the shown user's id to the card listener.
 */
package com.ixveno.light.usercard;

import android.view.View;

import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class AddFriendClickListener extends DebouncedClickListener {

    final UserCardUtils owner;
    final UserCardDialog dialog;
    final UserCardUtils.UserCardListener listener;
    final RoomUserInfo.RoomUserInfoBo userInfo;

    AddFriendClickListener(UserCardUtils owner, UserCardDialog dialog, UserCardUtils.UserCardListener listener, RoomUserInfo.RoomUserInfoBo userInfo) {
        this.owner = owner;
        this.dialog = dialog;
        this.listener = listener;
        this.userInfo = userInfo;
    }

    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();
        // The listener may be null, and the dialog still closes in that case.
        if (listener != null) {
            listener.addFriend(userInfo.getId());
        }

    }

}
