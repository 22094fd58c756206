/*
 * Collects the mixed content shown with followed people: recommended groups, followed users,
 * shared feed entries, followed live rooms and one user bean. The constructor fills only the first
 * three lists. roomList and userBean start as null and are filled only through their setters, so
 * readers must handle null for those two.
 */
package com.ixveno.light.bean;

import com.ixveno.light.group.bo.TeamRecommendBO;

import java.util.List;

/**
 * 关注的人
 */
public class FollowOtherBO {

    private List<TeamRecommendBO> groupList;

    private List<FollowBO> followUserList;

    private List<StudyDiaryShareBO> shareFeedList;

    private List<LiveRoomFollowListBean.RoomFollowBean> roomList;

    private LaundryUserBean userBean;

    /**
     * Stores the caller's list objects themselves, not copies, so later changes to those lists
     * show through the getters; a null argument stays null.
     */
    public FollowOtherBO(List<TeamRecommendBO> groupList, List<FollowBO> followUserList, List<StudyDiaryShareBO> shareFeedList) {
        this.groupList = groupList;
        this.followUserList = followUserList;
        this.shareFeedList = shareFeedList;
    }

    public List<FollowBO> getFollowUserList() {
        return followUserList;
    }

    public List<TeamRecommendBO> getGroupList() {
        return groupList;
    }

    public List<LiveRoomFollowListBean.RoomFollowBean> getRoomList() {
        return roomList;
    }

    public List<StudyDiaryShareBO> getShareFeedList() {
        return shareFeedList;
    }

    public LaundryUserBean getUserBean() {
        return userBean;
    }

    public void setFollowUserList(List<FollowBO> followUserList) {
        this.followUserList = followUserList;
    }

    public void setGroupList(List<TeamRecommendBO> groupList) {
        this.groupList = groupList;
    }

    /**
     * Element type is the nested RoomFollowBean of LiveRoomFollowListBean, not a type from this
     * package.
     */
    public void setRoomList(List<LiveRoomFollowListBean.RoomFollowBean> roomList) {
        this.roomList = roomList;
    }

    public void setShareFeedList(List<StudyDiaryShareBO> shareFeedList) {
        this.shareFeedList = shareFeedList;
    }

    public void setUserBean(LaundryUserBean userBean) {
        this.userBean = userBean;
    }
}
