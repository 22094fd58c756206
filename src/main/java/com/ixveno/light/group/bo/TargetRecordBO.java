package com.ixveno.light.group.bo;

import java.util.List;

/**
 * One day of a contract challenge: its status (success, fail, bksuccess, bkfail), the goals of
 * that day and whether a make-up check-in (bk) is still possible.
 */
public class TargetRecordBO {

    private long id;
    private String status;
    private String timeLen;
    private int successTaskCount;
    private int taskCount;
    private boolean bk;
    private List<TaskBO> taskList;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public int getSuccessTaskCount() {
        return successTaskCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public boolean isBk() {
        return bk;
    }

    public List<TaskBO> getTaskList() {
        return taskList;
    }

    /**
     * One goal of the day: type getUpGoal, sleepGoal or durationGoal, whether it was met, and the
     * records (times) that count for it.
     */
    public static class TaskBO {

        private String type;
        private String desc;
        private boolean hasGoal;
        private List<String> recordList;

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isHasGoal() {
            return hasGoal;
        }

        public List<String> getRecordList() {
            return recordList;
        }
    }
}
