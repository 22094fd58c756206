/*
 * Serializable statistics for one LearningTargetBO category: total and per-day durations plus a
 * start and end date held as longs.
 */
package com.ixveno.light.bean;

import java.io.Serializable;

//学习数据统计 表示的是一个每个领域
public class LearningBO implements Serializable {

    /**
     * Null until set; the getter returns the same instance that was stored.
     */
    private LearningTargetBO category;
    private long totalDuration;
    /**
     * totalDays is held as a String while the other figures are longs, so callers must parse it
     * before doing arithmetic with it.
     */
    private String totalDays;
    /**
     * Stored as given, not computed from totalDuration and totalDays; changing either of those
     * leaves this value as it was.
     */
    private long averageDurationPerDay;
    private long startDate;
    private long tillDate;


    public LearningTargetBO getCategory() {
        return category;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public long getAverageDurationPerDay() {
        return averageDurationPerDay;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getTillDate() {
        return tillDate;
    }

    public void setCategory(LearningTargetBO category) {
        this.category = category;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public void setAverageDurationPerDay(long averageDurationPerDay) {
        this.averageDurationPerDay = averageDurationPerDay;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTillDate(long tillDate) {
        this.tillDate = tillDate;
    }
}
