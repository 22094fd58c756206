/*
 * Wraps one `GroupData` of team averages. `GroupData` is a non-static inner class, so each
 * instance is tied to an enclosing `TeamCommonInviteDataBean` and cannot be created without one.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * @Description: 团队邀请页
 */
public class TeamCommonInviteDataBean extends BaseBean {

    /**
     * Null until set, so callers must check it before reading any average.
     */
    private GroupData groupData;

    public GroupData getGroupData() {
        return groupData;
    }

    public void setGroupData(GroupData groupData) {
        this.groupData = groupData;
    }

    /**
     * Only `avgLearningTime` is numeric, a long that defaults to 0. The other three averages are
     * Strings stored as given, so any arithmetic on them needs parsing.
     */
    public class GroupData {
        /**
         * 团队平均学习时长
         */
        private long avgLearningTime;
        /**
         * 团队平均睡眠时间
         */
        private String avgSleepTime;
        /**
         * 团队平均成功起床率
         */
        private String avgUpTime;
        /**
         * 团队平均单词量
         */
        private String avgFeedNum;

        public String getAvgFeedNum() {
            return avgFeedNum;
        }

        public long getAvgLearningTime() {
            return avgLearningTime;
        }

        public String getAvgSleepTime() {
            return avgSleepTime;
        }

        public String getAvgUpTime() {
            return avgUpTime;
        }

        public void setAvgFeedNum(String avgFeedNum) {
            this.avgFeedNum = avgFeedNum;
        }

        public void setAvgLearningTime(long avgLearningTime) {
            this.avgLearningTime = avgLearningTime;
        }

        public void setAvgSleepTime(String avgSleepTime) {
            this.avgSleepTime = avgSleepTime;
        }

        public void setAvgUpTime(String avgUpTime) {
            this.avgUpTime = avgUpTime;
        }
    }


}
