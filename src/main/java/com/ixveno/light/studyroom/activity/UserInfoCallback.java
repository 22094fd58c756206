/*
 * Handles a user info query for LiveRoomPresenter, clearing loading in every callback. On success
 * it stores the user as selectedUser and builds a UserCardDialog. Report and avatar buttons are
 * always added. Follow and friend buttons are added only when the card is not the logged-in user.
 * Kick is added for a local client role of 1 on someone else's card, and take-off-mic too when
 * that user's chatroom role is 2. Chatroom role 6 shows no card and leaves selectedUser unchanged.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.BaseApplication;

class UserInfoCallback implements ResultCallback<RoomUserInfo> {
    final LiveRoomPresenter presenter;

    UserInfoCallback(LiveRoomPresenter ka) {
        presenter = ka;
    }

    @Override
    public void onComplete() {
        // The loading indicator is cleared here, in onSuccess or in onError.
        presenter.activity.dismissLoading();
    }

    @Override
    public void onSuccess(RoomUserInfo roomUserInfo) {
        presenter.activity.dismissLoading();
        // The role is read from the result before selectedUser is assigned, so role 6 leaves the
        // previous selection in place.
        int role = roomUserInfo.getUserInfo().getChatroomRole();
        if (role == 6) {
            return;
        }
        // This is stored before the listeners are created, because the report, kick and
        // take-off-mic paths read presenter.selectedUser.
        presenter.selectedUser = roomUserInfo.getUserInfo();
        UserCardDialog.Builder builder = new UserCardDialog.Builder(presenter.activity).setName(presenter.selectedUser.getNickname()).setPortrait(presenter.selectedUser.getAvatar()).setFansNumber(presenter.selectedUser.getFansCount() + "");
        // create runs before the remaining builder calls, and every listener below gets this
        // dialog instance so it can dismiss it.
        UserCardDialog dialog = builder.create();
        if (role == 1) {
            builder.isOwner();
        }
        builder.setReportClickListener(new ReportClickListener(this, dialog));
        builder.setAvatarClickListener(new MemberHomeClickListener(this, dialog));
        if (BaseApplication.app.getUid() != presenter.selectedUser.getId()) {
            //非当前登录用户
            boolean[] followStatus = {presenter.selectedUser.isFollow()};
            boolean mutualFollow = presenter.selectedUser.isFollowMe();
            builder.setFollowButton(followStatus[0], mutualFollow, new FollowClickListener(this, followStatus, builder, mutualFollow, dialog));
            builder.setFriendButton(presenter.selectedUser.getId(), new AddFriendClickListener(this, dialog));
            builder.isSelf(false);
        } else {
            builder.isSelf(true);
        }
        // The check uses the local client role from the room visitor bean, while role is the card
        // user's chatroom role.
        if (presenter.activity.getRoomVisitorBean().getClientRole() == 1 && BaseApplication.app.getUid() != presenter.selectedUser.getId()) {
            builder.setOutButton(new KickMemberClickListener(this, dialog));
            if (role == 2) {
                builder.setLeaveButton(new KickMicClickListener(this, dialog));
            }
        }
        dialog.show();
    }

    @Override
    public void onError(Throwable t) {
        presenter.activity.dismissLoading();
    }
}
