package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import java.util.List;

/**
 * A page of recommended diaries/vlogs. The vlog list reads newData, the album recommend list reads
 * feedList.
 */
public class RecommendDiaryBean extends BaseBean {

    private List<StudyDiaryBO> newData;
    private List<StudyDiaryBO> feedList;

    public List<StudyDiaryBO> getNewData() {
        return newData;
    }

    public List<StudyDiaryBO> getFeedList() {
        return feedList;
    }
}
