/*
 * Serializable pair of a long dateTime and an int learningDuration, both defaulting to 0 and
 * stored exactly as set, with no conversion between them.
 */
package com.ixveno.light.bean;

import java.io.Serializable;

//最近的学习记录
public class LatestLearningRecordBO implements Serializable {

    private long dateTime;
    private int learningDuration;


    public long getDateTime() {
        return dateTime;
    }

    public int getLearningDuration() {
        return learningDuration;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setLearningDuration(int learningDuration) {
        this.learningDuration = learningDuration;
    }
}
