/*
 * Groups three goal entries, each a ClockInTimeBO that may be null. The same type serves as goal
 * and newGoal in ClockInGroupBO and ContractGroupBO, and as newGoal in GroupInfoBO. Check each
 * slot for null before calling getDescLong on it.
 */
package com.ixveno.lightlibrary.bean.group;

import java.io.Serializable;

public class GoalBO implements Serializable {
    private ClockInTimeBO earlyClockInTime;
    private ClockInTimeBO lateClockInTime;
    private ClockInTimeBO leastLearningDuration;

    public ClockInTimeBO getEarlyClockInTime() {
        return earlyClockInTime;
    }

    public ClockInTimeBO getLateClockInTime() {
        return lateClockInTime;
    }

    public ClockInTimeBO getLeastLearningDuration() {
        return leastLearningDuration;
    }

    public void setEarlyClockInTime(ClockInTimeBO earlyClockInTime) {
        this.earlyClockInTime = earlyClockInTime;
    }

    public void setLateClockInTime(ClockInTimeBO lateClockInTime) {
        this.lateClockInTime = lateClockInTime;
    }

    public void setLeastLearningDuration(ClockInTimeBO leastLearningDuration) {
        this.leastLearningDuration = leastLearningDuration;
    }
}
