/*
 * Bundles the parameters of a timing session (plan, user learning task and its type, class, a
 * count of timing users and the name of a calling screen) together with an error code and message.
 * It has no parent type and is not Parcelable, so it is a plain in-memory holder. Every field
 * starts at 0, false or null until set.
 */
package com.ixveno.light.studyroom.bean;

public class StartTimingBean {
    /**
     * 计划ID
     */
    private int planID;
    /**
     * The accessors are isTaskTiming() and setTaskTiming(); the setter drops the is-prefix.
     */
    private boolean isTaskTiming;
    /**
     * 用户学习任务ID
     */
    private long userLearningTaskId;
    /**
     * 任务类型
     */
    private int learningTaskType;
    /**
     * A primitive count, so an unset count reads as 0.
     */
    private int timingUserCount;
    /**
     * Kept as a plain String rather than an Activity reference, so the bean holds no reference to
     * a live screen.
     */
    private String parentActivity;
    private int classID;
    /**
     * The error pair sits beside the request fields in the same bean. Its unset values are 0 and
     * null.
     */
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public String getParentActivity() {
        return parentActivity;
    }

    public void setParentActivity(String parentActivity) {
        this.parentActivity = parentActivity;
    }

    public int getTimingUserCount() {
        return timingUserCount;
    }

    public void setTimingUserCount(int timingUserCount) {
        this.timingUserCount = timingUserCount;
    }

    public int getLearningTaskType() {
        return learningTaskType;
    }

    public void setLearningTaskType(int learningTaskType) {
        this.learningTaskType = learningTaskType;
    }

    public long getUserLearningTaskId() {
        return userLearningTaskId;
    }

    public void setUserLearningTaskId(long userLearningTaskId) {
        this.userLearningTaskId = userLearningTaskId;
    }

    public int getPlanID() {
        return planID;
    }

    public void setPlanID(int planID) {
        this.planID = planID;
    }

    public boolean isTaskTiming() {
        return isTaskTiming;
    }

    public void setTaskTiming(boolean taskTiming) {
        isTaskTiming = taskTiming;
    }
}
