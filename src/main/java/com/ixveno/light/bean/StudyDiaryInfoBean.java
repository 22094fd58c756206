/*
 * Wraps a single StudyDiaryBO as feedInfo on top of BaseBean's fields, with one getter and one
 * setter.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

public class StudyDiaryInfoBean extends BaseBean {
    private StudyDiaryBO feedInfo;

    public StudyDiaryBO getFeedInfo() {
        return feedInfo;
    }

    public void setFeedInfo(StudyDiaryBO feedInfo) {
        this.feedInfo = feedInfo;
    }
}
