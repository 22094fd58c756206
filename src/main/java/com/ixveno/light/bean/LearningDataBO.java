/*
 * Plain, non-serializable record of one learning entry: an int duration, long start and end times,
 * a text learnTime, a task description and an int type code.
 */
package com.ixveno.light.bean;

public class LearningDataBO {

    /**
     * duration is stored independently and is not derived from endTime minus startTime; the
     * setters keep no relation among the three.
     */
    private int duration;
    private long endTime;
    private String learnTime;
    private long startTime;
    private String taskDesc;
    private int type;


    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLearnTime() {
        return learnTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getType() {
        return type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLearnTime(String learnTime) {
        this.learnTime = learnTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setType(int type) {
        this.type = type;
    }
}
