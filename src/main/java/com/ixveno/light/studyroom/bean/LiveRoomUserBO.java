/*
 * Extends CommonUserBO with per-viewer relationship flags, a join time and a user type code, all
 * read and written as given.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.user.CommonUserBO;

public class LiveRoomUserBO extends CommonUserBO {

    /**
     * 是不是关注的用户- 我关注的人
     */
    private boolean isFollow;

    /**
     * 是否关注的我
     */
    private boolean isFollowMe;

    /**
     * 是否是朋友
     */
    private boolean friend;

    /**
     * 用户加入学习室时间
     */
    private long time;

    /**
     * 用户类型 1=房管,2=普通用户
     */
    private int userType;

    public long getTime() {
        return time;
    }

    /**
     * Returns the raw code; RoomUserBean.RoomUseBO.isKeeper tests the same value 1, but this class
     * offers no such helper.
     */
    public int getUserType() {
        return userType;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isFollowMe() {
        return isFollowMe;
    }

    /**
     * The field here is named friend rather than isFriend, so the accessor names match it
     * directly.
     */
    public boolean isFriend() {
        return friend;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowMe(boolean followMe) {
        isFollowMe = followMe;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
