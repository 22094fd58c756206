/*
 * Bundles what a common homepage load returns: the user's identity info, learning info reused from
 * UserHomepageInfoBean's nested LearningInfoBO, and a feed list of study diary entries with a tail
 * id and end flag for paging.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.UserIdentityBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import java.util.List;

public class CommonHomepageMainBean extends BaseBean {

    private UserIdentityBO userInfo;
    private int tailID;
    private boolean isEnd;
    private UserHomepageInfoBean.LearningInfoBO learningInfo;
    private List<StudyDiaryBO> feedList;

    public List<StudyDiaryBO> getFeedList() {
        return feedList;
    }

    public UserHomepageInfoBean.LearningInfoBO getLearningInfo() {
        return learningInfo;
    }

    /**
     * tailID is an int here, unlike the long tail id in DynamicBean, and it defaults to 0 when
     * unset.
     */
    public int getTailID() {
        return tailID;
    }

    public UserIdentityBO getUserInfo() {
        return userInfo;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFeedList(List<StudyDiaryBO> feedList) {
        this.feedList = feedList;
    }

    public void setLearningInfo(UserHomepageInfoBean.LearningInfoBO learningInfo) {
        this.learningInfo = learningInfo;
    }

    public void setTailID(int tailID) {
        this.tailID = tailID;
    }

    public void setUserInfo(UserIdentityBO userInfo) {
        this.userInfo = userInfo;
    }

}
