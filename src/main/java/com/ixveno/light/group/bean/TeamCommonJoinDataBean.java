/*
 * Combines three views of a group's data: the group's overall averages in `GroupRankData`, the
 * caller's own figures in `MyData`, and a top list of `TeamMemberRankBO` entries. `MyData` and
 * `GroupRankData` are non-static inner classes, so their instances always belong to an enclosing
 * `TeamCommonJoinDataBean`. Every accessor just stores or returns its field, and nothing in the
 * bean links the personal figures to the group figures. Each of the three parts is null until its
 * setter runs.
 */
package com.ixveno.light.group.bean;

import com.ixveno.light.group.bo.TeamMemberRankBO;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.ArrayList;

/**
 * @Description: 小组数据
 */
public class TeamCommonJoinDataBean extends BaseBean {

    /**
     * Null until set, as are `myData` and `topList`; check each one separately.
     */
    private GroupRankData groupData;
    private MyData        myData;

    public GroupRankData getGroupData() {
        return groupData;
    }

    public MyData getMyData() {
        return myData;
    }

    public void setGroupData(GroupRankData groupData) {
        this.groupData = groupData;
    }

    public void setMyData(MyData myData) {
        this.myData = myData;
    }

    /**
     * Returns the stored `ArrayList` itself, so changes a caller makes to it show up in this bean.
     */
    public ArrayList<TeamMemberRankBO> getTopList() {
        return topList;
    }

    public void setTopList(ArrayList<TeamMemberRankBO> topList) {
        this.topList = topList;
    }

    /**
     * Declared after its accessors, which does not matter in Java; it keeps whatever order the
     * list was given.
     */
    private ArrayList<TeamMemberRankBO> topList;

    /**
     * 我的排名
     */
    public class MyData {
        /**
         * 排名
         */
        private String top;
        /**
         * 学习了
         */
        private long   learningTime;
        /**
         * 睡眠情况
         */
        private String sleepTime;
        /**
         * 您的成功起床率
         */
        private String upTime;

        /**
         * `learningTime` is a long that defaults to 0, while `top`, `sleepTime` and `upTime` are
         * Strings. The rank is therefore text, and sorting or comparing by it needs parsing.
         */
        public long getLearningTime() {
            return learningTime;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        public String getTop() {
            return top;
        }

        public String getUpTime() {
            return upTime;
        }

        public void setLearningTime(long learningTime) {
            this.learningTime = learningTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public void setUpTime(String upTime) {
            this.upTime = upTime;
        }
    }

    /**
     * 小组整体
     */
    public class GroupRankData {
        /**
         * 团队平均学习时长
         */
        private long   avgLearningTime;
        /**
         * 团队平均睡眠时间
         */
        private String avgSleepTime;
        /**
         * 团队平均成功起床率
         */
        private String avgUpTime;
        /**
         * A String like `top` in `MyData`, so it is returned as text rather than as a number.
         */
        private String groupTop;

        /**
         * A long that defaults to 0, the only numeric field of the group totals.
         */
        public long getAvgLearningTime() {
            return avgLearningTime;
        }

        public String getAvgSleepTime() {
            return avgSleepTime;
        }

        public String getAvgUpTime() {
            return avgUpTime;
        }

        public String getGroupTop() {
            return groupTop;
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

        public void setGroupTop(String groupTop) {
            this.groupTop = groupTop;
        }
    }

}
