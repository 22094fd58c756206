/*
 * Debounced handler for the follow button. `followState` is a one-element array shared with the
 * card and the request callback, so a successful follow changes what the next click does. When not
 * following it sends a follow request; when following it closes the card and asks for confirmation
 * before unfollowing.
 */
package com.ixveno.light.usercard;

import android.view.View;

import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.light.treehole.intercom.IntercomRoomRepository;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class FollowClickListener extends DebouncedClickListener {

    final UserCardUtils owner;
    final boolean[] followState;
    final RoomUserInfo.RoomUserInfoBo userInfo;
    final UserCardDialog.Builder builder;
    final boolean followsMe;
    final BaseActivity activity;
    final UserCardDialog dialog;

    FollowClickListener(UserCardUtils owner, boolean[] followState, RoomUserInfo.RoomUserInfoBo userInfo, UserCardDialog.Builder builder, boolean followsMe, BaseActivity activity, UserCardDialog dialog) {
        this.owner = owner;
        this.followState = followState;
        this.userInfo = userInfo;
        this.builder = builder;
        this.followsMe = followsMe;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (!followState[0]) {
            // The dialog stays open here so the callback can refresh the button in place.
            IntercomRoomRepository.followUser(BaseApplication.app, userInfo.getId(), new FollowRequestCallback(this));
        } else {
            dialog.dismiss();
            // When this login check returns true the handler stops and no confirmation is shown.
            if (LoginUtils2.login(BaseApplication.app.getApplicationContext())) {
                return;
            }
            owner.showUnFollowInfoCard(activity, userInfo.getId());
        }
    }
}
