/*
 * Holds several independent lists in one BaseBean: shared group posts, recommended groups, diary
 * entries and the avatars of followed users. Beside them sit flags for whether any follow exists
 * and whether a recommend-more entry is shown, plus an end flag, a long tail id and the newest
 * followed-user feed id. All fields are plain get/set pairs with no checks, so any list may be
 * null, and each getter returns the stored list itself rather than a copy.
 */
package com.ixveno.light.group.bean;

import com.ixveno.light.bean.FollowBO;
import com.ixveno.light.bean.StudyDiaryShareBO;
import com.ixveno.light.group.bo.TeamRecommendBO;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import java.util.List;

public class FollowResponseBean extends BaseBean {
    private List<StudyDiaryShareBO> shareFeedList;//小组内容
    private List<TeamRecommendBO> groupList;//推荐小组列表
    private boolean hasFollow;
    private List<StudyDiaryBO> feedList;//日记内容
    private List<FollowBO> followUserList;//我关注的成员头像
    private long newFollowUserFeedID;//更新关注动态ID
    private boolean isEnd;
    /**
     * tailID is a long here, while other beans in this package keep it as an int.
     */
    private long tailID;
    private boolean isRecommend;//是否有推荐更多小组入口

    public List<StudyDiaryBO> getFeedList() {
        return feedList;
    }

    public List<FollowBO> getFollowUserList() {
        return followUserList;
    }

    public List<TeamRecommendBO> getGroupList() {
        return groupList;
    }

    public long getNewFollowUserFeedID() {
        return newFollowUserFeedID;
    }

    public List<StudyDiaryShareBO> getShareFeedList() {
        return shareFeedList;
    }

    public long getTailID() {
        return tailID;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    /**
     * isEnd/setEnd expose a JavaBeans property named end, and isRecommend/setRecommend one named
     * recommend, not the field names.
     */
    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFeedList(List<StudyDiaryBO> feedList) {
        this.feedList = feedList;
    }

    public void setFollowUserList(List<FollowBO> followUserList) {
        this.followUserList = followUserList;
    }

    public void setGroupList(List<TeamRecommendBO> groupList) {
        this.groupList = groupList;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setNewFollowUserFeedID(long newFollowUserFeedID) {
        this.newFollowUserFeedID = newFollowUserFeedID;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public void setShareFeedList(List<StudyDiaryShareBO> shareFeedList) {
        this.shareFeedList = shareFeedList;
    }

    public void setTailID(long tailID) {
        this.tailID = tailID;
    }
}
