/*
 * Adds to BaseBean a single feed field holding one StudyDiaryBO, with a plain getter and setter.
 */
package com.ixveno.lightlibrary.bean.diary;

import com.ixveno.lightlibrary.bean.BaseBean;

public class StudyDiaryOperationBean extends BaseBean {
    private StudyDiaryBO feed;

    public StudyDiaryBO getFeed() {
        return feed;
    }

    public void setFeed(StudyDiaryBO feed) {
        this.feed = feed;
    }
}
