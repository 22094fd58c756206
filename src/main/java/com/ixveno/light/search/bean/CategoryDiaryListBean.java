/*
 * Carries a feed count, a page number, an end flag and a list of StudyDiaryBO entries, each
 * exposed through a plain getter and setter with no checks or derived values.
 */
package com.ixveno.light.search.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import java.util.List;

public class CategoryDiaryListBean extends BaseBean {

    /**
     * feedCount : 1
     * feedList :
     * page : 1
     */
    private int feedCount;
    private int page;
    /**
     * The accessors for this flag are isEnd and setEnd, not isIsEnd and setIsEnd.
     */
    private boolean isEnd;

    private List<StudyDiaryBO> feedList;


    public int getFeedCount() {
        return feedCount;
    }

    public List<StudyDiaryBO> getFeedList() {
        return feedList;
    }

    public int getPage() {
        return page;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public void setFeedList(List<StudyDiaryBO> feedList) {
        this.feedList = feedList;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
