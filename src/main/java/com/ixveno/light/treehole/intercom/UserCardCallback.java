/*
 * Listener for a user card's actions, both of which post to the owning callback's view model.
 * Adding a friend posts the fetched profile to roomUserDetail, and reporting posts the original
 * room user to intercomRoomUser.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.usercard.UserCardUtils;
import com.ixveno.light.studyroom.bean.RoomUserInfo;

class UserCardCallback implements UserCardUtils.UserCardListener {
    final UserInfoCallback owner;
    final RoomUserInfo.RoomUserInfoBo userInfo;

    UserCardCallback(UserInfoCallback userInfoCallback, RoomUserInfo.RoomUserInfoBo roomUserInfoBo) {
        this.owner = userInfoCallback;
        this.userInfo = roomUserInfoBo;
    }

    @Override
    public void addFriend(int i) {
        // The int argument is ignored.
        this.owner.model.roomUserDetail.postValue(userInfo);
    }

    @Override
    public void report() {
        this.owner.model.intercomRoomUser.postValue(this.owner.roomUser);
    }
}
