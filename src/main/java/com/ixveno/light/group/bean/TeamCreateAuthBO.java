/*
 * Holds the inputs for group creation: the caller's follower count, a maximum group number and a
 * list of `TeamRequire` entries, one requirement set per group type. The bean itself compares
 * nothing; any check of `ownFollower` against a type's `followerRequire` is left to callers.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class TeamCreateAuthBO extends BaseBean {

    private int                    ownFollower;
    private int                    groupMaxNumber;
    /**
     * Stored as given. The bean does not check that types are unique, so a lookup by type must
     * decide which of several matching entries to use.
     */
    private List<TeamRequire> group;


    public List<TeamRequire> getGroup() {
        return group;
    }

    public int getOwnFollower() {
        return ownFollower;
    }

    public void setGroup(List<TeamRequire> group) {
        this.group = group;
    }

    public int getGroupMaxNumber() {
        return groupMaxNumber;
    }

    public void setGroupMaxNumber(int groupMaxNumber) {
        this.groupMaxNumber = groupMaxNumber;
    }

    public void setOwnFollower(int ownFollower) {
        this.ownFollower = ownFollower;
    }

    /**
     * All three ints default to 0 when absent, so a missing `followerRequire` simply reads as 0.
     */
    public static class TeamRequire {

        /**
         * 群的类型
         */
        private int type;
        /**
         * 该类型的群需要多少follow
         */
        private int followerRequire;
        /**
         * 该类型的群每日学习最大要求
         */
        private int dailyMaxLearnTime;

        public int getDailyMaxLearnTime() {
            return dailyMaxLearnTime;
        }

        public int getFollowerRequire() {
            return followerRequire;
        }

        public int getType() {
            return type;
        }

        public void setDailyMaxLearnTime(int dailyMaxLearnTime) {
            this.dailyMaxLearnTime = dailyMaxLearnTime;
        }

        public void setFollowerRequire(int followerRequire) {
            this.followerRequire = followerRequire;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

}
