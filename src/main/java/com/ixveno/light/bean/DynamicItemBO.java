/*
 * Describes one dynamic entry: a post time, a type code, action and location text, and optional
 * learning data, group details or diary feed objects. Which of these objects is filled is not
 * decided here; each is a plain field that stays null until set.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;

public class DynamicItemBO {
    private long postTime;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing getSpread's result when
     * it is null throws NullPointerException.
     */
    private Boolean isSpread;
    private int dType;
    private LearningDataBO learningData;
    private GroupDetailInfoBean group;
    private String action;
    private String locaion;
    private StudyDiaryBO feed;
    public long getPostTime() {
        return postTime;
    }
    /**
     * getdType and getDType, and setdType and setDType, are two accessor pairs over the same dType
     * field, so either pair sees the other's writes.
     */
    public int getdType() {
        return dType;
    }
    public void setdType(int dType) {
        this.dType = dType;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public int getDType() {
        return dType;
    }

    public void setDType(int dType) {
        this.dType = dType;
    }

    public Boolean getSpread() {
        return isSpread;
    }

    public void setSpread(Boolean spread) {
        isSpread = spread;
    }

    public LearningDataBO getLearningData() {
        return learningData;
    }

    public void setLearningData(LearningDataBO learningData) {
        this.learningData = learningData;
    }

    public GroupDetailInfoBean getGroup() {
        return group;
    }

    public void setGroup(GroupDetailInfoBean group) {
        this.group = group;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLocaion() {
        return locaion;
    }

    public void setLocaion(String locaion) {
        this.locaion = locaion;
    }

    public StudyDiaryBO getFeed() {
        return feed;
    }

    public void setFeed(StudyDiaryBO feed) {
        this.feed = feed;
    }
}
