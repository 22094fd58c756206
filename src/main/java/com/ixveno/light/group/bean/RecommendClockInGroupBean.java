/*
 * Describes one recommended group as plain data: a `GroupInfoBean` with its rule set, plus
 * counters, a total and a list of member strings. The rule set splits into three one-field beans,
 * two holding a text `desc` and one holding an int `desc`. Readers therefore go from `groupInfo`
 * to `rule`, then to the wanted entry, to reach a value. Getters return what the setters stored,
 * and nested objects that were never set are null.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class RecommendClockInGroupBean extends BaseBean {

    private GroupInfoBean groupInfo;
    /**
     * A long, unlike `memberCount`, which is an int; each is set on its own.
     */
    private long lastDays;
    /**
     * Stored as given; it may differ from `memberList.size()`, because neither setter updates the
     * other.
     */
    private int memberCount;
    /**
     * One String per entry, kept in the order given; the bean does not parse or validate them.
     */
    private List<String> memberList;
    /**
     * As a double, values such as 0.1 are not stored exactly, so format this for display rather
     * than printing the raw value.
     */
    private double totalAmount;

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public long getLastDays() {
        return lastDays;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public List<String> getMemberList() {
        return memberList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setLastDays(long lastDays) {
        this.lastDays = lastDays;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMemberList(List<String> memberList) {
        this.memberList = memberList;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Differs from `RankBean`'s `GroupInfoBeanX`: `id` and `type` are ints here, and there is a
     * rule field in place of cover data, so the two types cannot be assigned to each other.
     */
    public static class GroupInfoBean {
        private String avatarFile;
        private String groupDesc;
        private int id;
        private String name;
        private RuleBean rule;
        private String teamID;
        private int type;

        public String getAvatarFile() {
            return avatarFile;
        }

        public String getGroupDesc() {
            return groupDesc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public RuleBean getRule() {
            return rule;
        }

        public String getTeamID() {
            return teamID;
        }

        public int getType() {
            return type;
        }

        public void setAvatarFile(String avatarFile) {
            this.avatarFile = avatarFile;
        }

        public void setGroupDesc(String groupDesc) {
            this.groupDesc = groupDesc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRule(RuleBean rule) {
            this.rule = rule;
        }

        public void setTeamID(String teamID) {
            this.teamID = teamID;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Groups three independent rule entries, and any of them may be null when it was never
         * set.
         */
        public static class RuleBean {
            private EarlyClockInTimeBean earlyClockInTime;
            private LateClockInTimeBean lateClockInTime;
            private LeastLearningDurationBean leastLearningDuration;

            public EarlyClockInTimeBean getEarlyClockInTime() {
                return earlyClockInTime;
            }

            public LateClockInTimeBean getLateClockInTime() {
                return lateClockInTime;
            }

            public LeastLearningDurationBean getLeastLearningDuration() {
                return leastLearningDuration;
            }

            public void setEarlyClockInTime(EarlyClockInTimeBean earlyClockInTime) {
                this.earlyClockInTime = earlyClockInTime;
            }

            public void setLateClockInTime(LateClockInTimeBean lateClockInTime) {
                this.lateClockInTime = lateClockInTime;
            }

            public void setLeastLearningDuration(LeastLearningDurationBean leastLearningDuration) {
                this.leastLearningDuration = leastLearningDuration;
            }

            /**
             * A wrapper holding a single text `desc`, with the same shape as
             * `LateClockInTimeBean`.
             */
            public static class EarlyClockInTimeBean {
                private String desc;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            public static class LateClockInTimeBean {
                private String desc;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * Same shape as the two time beans, but `desc` is an int. It defaults to 0 when never
             * set, so 0 cannot be told apart from a missing value.
             */
            public static class LeastLearningDurationBean {
                private int desc;

                public int getDesc() {
                    return desc;
                }

                public void setDesc(int desc) {
                    this.desc = desc;
                }
            }
        }
    }
}
