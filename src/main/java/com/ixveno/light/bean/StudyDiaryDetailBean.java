/*
 * Wraps one StudyDiaryBO as feedDetail together with an isEnd flag, on top of BaseBean's fields.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

public class StudyDiaryDetailBean extends BaseBean {
    private boolean isEnd;
    private StudyDiaryBO feedDetail;

    public StudyDiaryBO getFeedDetail() {
        return feedDetail;
    }

    /**
     * isEnd() and setEnd() make the bean property "end", not "isEnd".
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFeedDetail(StudyDiaryBO feedDetail) {
        this.feedDetail = feedDetail;
    }
}
