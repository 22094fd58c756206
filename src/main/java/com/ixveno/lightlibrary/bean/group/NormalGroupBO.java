/*
 * Holds a normal group's statistics: average duration, clock-in and learning user counts, the
 * rank, a member list and a list of star entries. The four numeric getters turn a null wrapper
 * into 0 and so never return null. The two list getters return null when unset. The inner
 * StarTimeBO pairs a user with a star name, a tip and a name color.
 */
package com.ixveno.lightlibrary.bean.group;

import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.io.Serializable;
import java.util.ArrayList;

public class NormalGroupBO implements Serializable {

    private Long averageDuration;
    private Integer clockInUserCount;
    private Integer learningUserCount;
    private Integer rank;
    private ArrayList<ReturnMemberListBO> memberList;
    private ArrayList<StarTimeBO> starList;

    public Long getAverageDuration() {
        // The ternary mixes int 0 with a Long, so it works in long and boxes the result. After
        // setAverageDuration(null), this returns 0, the same as an explicit 0.
        return averageDuration == null ? 0 : averageDuration;
    }

    public Integer getClockInUserCount() {
        return clockInUserCount == null ? 0 : clockInUserCount;
    }

    public Integer getLearningUserCount() {
        return learningUserCount == null ? 0 : learningUserCount;
    }

    public Integer getRank() {
        return rank == null ? 0 : rank;
    }

    public ArrayList<ReturnMemberListBO> getMemberList() {
        return memberList;
    }

    public ArrayList<StarTimeBO> getStarList() {
        return starList;
    }

    public void setAverageDuration(Long averageDuration) {
        this.averageDuration = averageDuration;
    }

    public void setClockInUserCount(Integer clockInUserCount) {
        this.clockInUserCount = clockInUserCount;
    }

    public void setLearningUserCount(Integer learningUserCount) {
        this.learningUserCount = learningUserCount;
    }

    public void setMemberList(ArrayList<ReturnMemberListBO> memberList) {
        this.memberList = memberList;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setStarList(ArrayList<StarTimeBO> starList) {
        this.starList = starList;
    }






    /**
     * A non-static inner class, so each StarTimeBO keeps a hidden reference to the NormalGroupBO
     * that created it. It must be built as group.new StarTimeBO(...), and Java serialization of a
     * star entry also writes that enclosing group.
     */
    public class StarTimeBO implements Serializable {

        private String nameColor;
        private String starName;
        private String tip;
        private SimpleUserBO userInfo;

        /**
         * The arguments come as user, star name, tip, color, an order that differs from the field
         * declarations. Swapping two of the three String arguments still compiles, so check the
         * order at each call.
         */
        public StarTimeBO(SimpleUserBO userInfo, String starName, String tip, String nameColor) {
            super();
            this.userInfo = userInfo;
            this.starName = starName;
            this.tip = tip;
            this.nameColor = nameColor;
        }

        public String getNameColor() {
            return nameColor;
        }

        public String getStarName() {
            return starName;
        }

        public String getTip() {
            return tip;
        }

        public SimpleUserBO getUserInfo() {
            return userInfo;
        }

        public void setNameColor(String nameColor) {
            this.nameColor = nameColor;
        }

        public void setStarName(String starName) {
            this.starName = starName;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setUserInfo(SimpleUserBO userInfo) {
            this.userInfo = userInfo;
        }
    }

}
