/*
 * Models a learning-material response as nested plain holders: the outer bean carries a
 * LearningObj payload and an end flag. The payload carries a tail ID string and a list of
 * LearningInfo date groups, and each group holds a list of ListInfo entries. Nothing here
 * validates or transforms data. Lists stay null until set.
 */
package com.ixveno.light.vlog.data;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LearningMaterialBean extends BaseBean {

    private LearningObj data;
    /**
     * Exposed through isEnd() and setEnd(), so bean-style tools see a boolean property named end.
     */
    private boolean isEnd;

    public LearningObj getData() {
        return data;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setData(LearningObj data) {
        this.data = data;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * A non-static inner class, so creating one in code needs an existing outer instance, as in
     * outer.new LearningObj().
     */
    public class LearningObj implements Serializable {

        private String tailID;
        private List<LearningInfo> data;

        public String getTailID() {
            return tailID;
        }

        public List<LearningInfo> getData() {
            return data;
        }

        public void setTailID(String tailID) {
            this.tailID = tailID;
        }

        public void setData(List<LearningInfo> data) {
            this.data = data;
        }
    }

    /**
     * One date string paired with the entries listed under it.
     */
    public class LearningInfo implements Serializable {

        private String date;
        private List<ListInfo> list;

        public String getDate() {
            return date;
        }

        public List<ListInfo> getList() {
            return list;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setList(List<ListInfo> list) {
            this.list = list;
        }
    }

    public class ListInfo implements Serializable {

        private String id;
        private String startDate;
        private String taskDesc;
        /**
         * Kept apart from startDate, and nothing here keeps the string and the long consistent.
         */
        private long startTime;

        public String getId() {
            return id;
        }

        public String getStartDate() {
            return startDate;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }
    }
}
