/*
 * Carries one page of liked study diary entries, extending BaseBean, together with a tailID and an
 * isEnd flag for paging.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import java.util.List;

/**
 *喜欢的学习动态
 */
public class HomePageLikeBean extends BaseBean {

    private List<StudyDiaryBO> likeFeedList;
    /**
     * tailID and isEnd are only stored here; nothing in this class derives them from likeFeedList,
     * and they read as 0 and false when never set.
     */
    private long tailID;
    private boolean isEnd;

    public List<StudyDiaryBO> getLikeFeedList() {
        return likeFeedList;
    }

    public long getTailID() {
        return tailID;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setLikeFeedList(List<StudyDiaryBO> likeFeedList) {
        this.likeFeedList = likeFeedList;
    }

    public void setTailID(long tailID) {
        this.tailID = tailID;
    }
}
