/*
 * Holds a ranking result as plain data: `meList` is one entry for the current caller, and
 * `rankList` holds the other rows, both of type `RankListBO`. Each row can carry a nested group
 * description, which can in turn carry a cover image, so a reader walks `RankBean` to `RankListBO`
 * to `GroupInfoBeanX` to `CoverBeanX`. No method computes anything; every getter returns exactly
 * what the matching setter last stored. A field that was never set keeps the Java default of null,
 * false or 0, so callers must check each nested object for null before descending into it.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class RankBean extends BaseBean {

    /**
     * Entry for the current user, kept apart from `rankList`. It uses the same row type, so code
     * that renders a list row can render this one too. It is null until `setMeList` is called.
     */
    private RankListBO meList;
    /**
     * Rows kept in whatever order the list was given; the bean neither sorts them nor checks that
     * rank values run without gaps. The getter returns the stored list reference itself, so edits
     * by a caller show up here.
     */
    private List<RankListBO> rankList;

    /**
     * One ranked row. `rank` and `goalDay` are stored as strings, so any numeric comparison or
     * sorting, such as ordering "10" after "9", has to parse them first.
     */
    public static class RankListBO {

        private String avatar;
        private String goalDay;
        private String groupID;
        /**
         * Nested group details for this row; it may be null, and then the cover below it is
         * unreachable too.
         */
        private GroupInfoBeanX groupInfo;
        /**
         * Accessed only through `isIsSelf` and `setIsSelf`; it reads false when never set.
         */
        private boolean isSelf;
        private boolean joinGroup;
        private String nickname;
        private String rank;
        /**
         * The only numeric identifier in the row; `groupID` beside it is a String, so matching the
         * two needs a conversion.
         */
        private int userID;

        public String getAvatar() {
            return avatar;
        }

        public String getGoalDay() {
            return goalDay;
        }

        public String getGroupID() {
            return groupID;
        }

        public GroupInfoBeanX getGroupInfo() {
            return groupInfo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRank() {
            return rank;
        }

        public int getUserID() {
            return userID;
        }

        public boolean isIsSelf() {
            return isSelf;
        }

        public boolean isJoinGroup() {
            return joinGroup;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGoalDay(String goalDay) {
            this.goalDay = goalDay;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGroupInfo(GroupInfoBeanX groupInfo) {
            this.groupInfo = groupInfo;
        }

        public void setIsSelf(boolean isSelf) {
            this.isSelf = isSelf;
        }

        public void setJoinGroup(boolean joinGroup) {
            this.joinGroup = joinGroup;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        /**
         * Group details attached to a row. Its `id` and `type` are Strings here, while
         * `RecommendClockInGroupBean.GroupInfoBean` uses ints for both, so values must be
         * converted when matched across the two beans.
         */
        public static class GroupInfoBeanX {

            private String avatarFile;
            private String builderID;
            private CoverBeanX cover;
            private String coverID;
            private String groupDesc;
            private String id;
            /**
             * Kept as text rather than a boolean, so a caller testing this state has to compare
             * the string it holds.
             */
            private String isDisbanded;
            private String joinMode;
            /**
             * A plain int copied in by the setter; the bean does not derive it from any member
             * list.
             */
            private int memberCount;
            private String name;
            private String teamID;
            private String type;

            public String getAvatarFile() {
                return avatarFile;
            }

            public String getBuilderID() {
                return builderID;
            }

            public CoverBeanX getCover() {
                return cover;
            }

            public String getCoverID() {
                return coverID;
            }

            public String getGroupDesc() {
                return groupDesc;
            }

            public String getId() {
                return id;
            }

            public String getIsDisbanded() {
                return isDisbanded;
            }

            public String getJoinMode() {
                return joinMode;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public String getName() {
                return name;
            }

            public String getTeamID() {
                return teamID;
            }

            public String getType() {
                return type;
            }

            public void setAvatarFile(String avatarFile) {
                this.avatarFile = avatarFile;
            }

            public void setBuilderID(String builderID) {
                this.builderID = builderID;
            }

            public void setCover(CoverBeanX cover) {
                this.cover = cover;
            }

            public void setCoverID(String coverID) {
                this.coverID = coverID;
            }

            public void setGroupDesc(String groupDesc) {
                this.groupDesc = groupDesc;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDisbanded(String isDisbanded) {
                this.isDisbanded = isDisbanded;
            }

            public void setJoinMode(String joinMode) {
                this.joinMode = joinMode;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTeamID(String teamID) {
                this.teamID = teamID;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Cover image metadata. `width` and `height` default to 0 when absent, so an aspect
             * ratio computed as width divided by height must guard against a zero height. `id` is
             * an int here, unlike the String id of the enclosing group.
             */
            public static class CoverBeanX {


                private int height;
                private int id;
                private boolean isGif;
                private String shareImgUrl;
                private String url;
                private int width;

                public int getHeight() {
                    return height;
                }

                public int getId() {
                    return id;
                }

                public String getShareImgUrl() {
                    return shareImgUrl;
                }

                public String getUrl() {
                    return url;
                }

                public int getWidth() {
                    return width;
                }

                public boolean isIsGif() {
                    return isGif;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsGif(boolean gif) {
                    isGif = gif;
                }

                public void setShareImgUrl(String shareImgUrl) {
                    this.shareImgUrl = shareImgUrl;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }
    }

    public RankListBO getMeList() {
        return meList;
    }

    public List<RankListBO> getRankList() {
        return rankList;
    }

    public void setMeList(RankListBO meList) {
        this.meList = meList;
    }

    public void setRankList(List<RankListBO> rankList) {
        this.rankList = rankList;
    }
}
