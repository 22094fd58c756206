/*
 * Carries the fields of one finished timing result: duration, end time, class and plan ids, a
 * server record id, a department and today's total learning duration, plus its own errorCode and
 * errorMsg. Unlike most beans in this package it does not extend BaseBean, so its error state
 * lives only in these two fields. Every accessor is a plain get or set with no checks.
 */
package com.ixveno.light.studyroom.bean;

public class FinishTimingBean {

    /**
     * Duration, end time and today's total are longs that read as 0 until set; this class does not
     * fix their unit.
     */
    private long duration;
    private long endTime;
    private int errorCode;
    private String errorMsg;
    private int classID;
    private int planID;
    private long serverTimingRecordID;
    private String department;
    private long todayLearningDuration;

    public int getClassID() {
        return classID;
    }

    public String getDepartment() {
        return department;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getPlanID() {
        return planID;
    }

    public long getServerTimingRecordID() {
        return serverTimingRecordID;
    }

    public long getTodayLearningDuration() {
        return todayLearningDuration;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPlanID(int planID) {
        this.planID = planID;
    }

    public void setServerTimingRecordID(long serverTimingRecordID) {
        this.serverTimingRecordID = serverTimingRecordID;
    }

    public void setTodayLearningDuration(long todayLearningDuration) {
        this.todayLearningDuration = todayLearningDuration;
    }
}
