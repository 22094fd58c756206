/*
 * Groups one search response into five result sections (question, user, feed, live and group),
 * each a list with its own end flag, plus one overall end flag. The setters store values as given,
 * so nothing keeps the overall flag consistent with the section flags, and each must be set
 * separately.
 */
package com.ixveno.light.search.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.group.GroupDataBO;

import java.util.List;

public class SearchResultBean extends BaseBean {

    private boolean isEnd;

    /**
     * Element types come from nested classes of other beans, so renaming or moving AnsweringRoomBO
     * or FollowSPCardBO changes this class too.
     */
    private List<AnsweringRoomListBean.AnsweringRoomBO> questionList;
    private boolean questionIsEnd;

    private List<StudyDiaryUserBO> userList;
    private boolean userIsEnd;

    private List<StudyDiaryBO> feedList;
    private boolean feedIsEnd;

    /**
     * Reuses the card type from FollowSpCardBean, so a live result has the same fields as a
     * followed card, including the -1 default deskNo.
     */
    private List<FollowSpCardBean.FollowSPCardBO> liveList;
    private boolean liveIsEnd;

    private List<GroupDataBO> groupList;
    private boolean groupIsEnd;

    public List<StudyDiaryBO> getFeedList() {
        return feedList;
    }

    public List<GroupDataBO> getGroupList() {
        return groupList;
    }

    public List<FollowSpCardBean.FollowSPCardBO> getLiveList() {
        return liveList;
    }

    public List<AnsweringRoomListBean.AnsweringRoomBO> getQuestionList() {
        return questionList;
    }

    public List<StudyDiaryUserBO> getUserList() {
        return userList;
    }

    /**
     * Accessors for the overall flag are isEnd/setEnd, while section flags keep names like
     * isFeedIsEnd because their fields end in IsEnd.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public boolean isFeedIsEnd() {
        return feedIsEnd;
    }

    public boolean isGroupIsEnd() {
        return groupIsEnd;
    }

    public boolean isLiveIsEnd() {
        return liveIsEnd;
    }

    public boolean isQuestionIsEnd() {
        return questionIsEnd;
    }

    public boolean isUserIsEnd() {
        return userIsEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFeedIsEnd(boolean feedIsEnd) {
        this.feedIsEnd = feedIsEnd;
    }

    public void setFeedList(List<StudyDiaryBO> feedList) {
        this.feedList = feedList;
    }

    public void setGroupIsEnd(boolean groupIsEnd) {
        this.groupIsEnd = groupIsEnd;
    }

    public void setGroupList(List<GroupDataBO> groupList) {
        this.groupList = groupList;
    }

    public void setLiveIsEnd(boolean liveIsEnd) {
        this.liveIsEnd = liveIsEnd;
    }

    public void setLiveList(List<FollowSpCardBean.FollowSPCardBO> liveList) {
        this.liveList = liveList;
    }

    public void setQuestionIsEnd(boolean questionIsEnd) {
        this.questionIsEnd = questionIsEnd;
    }

    public void setQuestionList(List<AnsweringRoomListBean.AnsweringRoomBO> questionList) {
        this.questionList = questionList;
    }

    public void setUserIsEnd(boolean userIsEnd) {
        this.userIsEnd = userIsEnd;
    }

    public void setUserList(List<StudyDiaryUserBO> userList) {
        this.userList = userList;
    }
}
