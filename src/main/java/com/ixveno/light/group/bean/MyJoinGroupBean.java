/*
 * Models joined-group entries as a tree of static nested beans. The outer bean holds a list of
 * GroupListBean entries with an end flag and a lastTime string. Each entry pairs a join time with
 * a friend's user info, a GroupInfoBean and optional library clock-in and contract group objects.
 * GroupInfoBean in turn nests the builder's info, a cover image and a member list whose entries
 * carry only an avatar. Every type is a plain get/set holder, and nothing here parses the time
 * strings or keeps counts and lists in step.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;

import java.util.List;

public class MyJoinGroupBean extends BaseBean {

    private boolean isEnd;
    /**
     * lastTime is kept as a raw string; nothing here parses or compares it.
     */
    private String lastTime;
    private List<GroupListBean> groupList;

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public String getLastTime() {
        return lastTime;
    }

    public boolean haveData() {
        // Follows the same rule as GroupsResponseBean.havaData: null or empty gives false, e.g. an
        // empty list gives false and one entry gives true.
        if (this.groupList != null && groupList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * The isIsEnd/setIsEnd pair exposes a JavaBeans property named isEnd, matching the field.
     */
    public boolean isIsEnd() {
        return isEnd;
    }

    /**
     * Replaces the list reference; passing null makes haveData return false.
     */
    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Static nested, unlike the inner classes of CustomTeamMessageBean, so entries can be built
     * without an enclosing MyJoinGroupBean.
     */
    public static class GroupListBean {
        /**
         * joinTime is a raw string like lastTime; it is not parsed here.
         */
        private String joinTime;
        private FriendUserInfoBean friendUserInfo;
        private GroupInfoBean groupInfo;
        /**
         * clockInGroup and contractGroup are both stored, and nothing makes them exclusive, so
         * either, both or neither may be set.
         */
        private ClockInGroupBO clockInGroup;
        private ContractGroupBO contractGroup;

        public ClockInGroupBO getClockInGroup() {
            return clockInGroup;
        }

        public ContractGroupBO getContractGroup() {
            return contractGroup;
        }

        /**
         * Returns null when no friend info was set; the getter supplies no default.
         */
        public FriendUserInfoBean getFriendUserInfo() {
            return friendUserInfo;
        }

        public GroupInfoBean getGroupInfo() {
            return groupInfo;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setClockInGroup(ClockInGroupBO clockInGroup) {
            this.clockInGroup = clockInGroup;
        }

        public void setContractGroup(ContractGroupBO contractGroup) {
            this.contractGroup = contractGroup;
        }

        public void setFriendUserInfo(FriendUserInfoBean friendUserInfo) {
            this.friendUserInfo = friendUserInfo;
        }

        public void setGroupInfo(GroupInfoBean groupInfo) {
            this.groupInfo = groupInfo;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }

        /**
         * Flat profile of the friend user; categoryID is kept as a string, while id and fansCount
         * are ints.
         */
        public static class FriendUserInfoBean {
            private String categoryID;
            private String avatar;
            private String categoryAlias;
            private String department;
            private String identity;
            private String gender;
            /**
             * isVerify and isOfficial use isIs/setIs accessors, so their property names match the
             * fields.
             */
            private boolean isVerify;
            private int id;
            private boolean isOfficial;
            private String nickname;
            private String phone;
            private int fansCount;
            /**
             * type is a string here, unlike GroupInfoBean.type, which is an int.
             */
            private String type;

            public String getAvatar() {
                return avatar;
            }

            public String getCategoryAlias() {
                return categoryAlias;
            }

            public String getCategoryID() {
                return categoryID;
            }

            public String getDepartment() {
                return department;
            }

            public int getFansCount() {
                return fansCount;
            }

            public String getGender() {
                return gender;
            }

            public int getId() {
                return id;
            }

            public String getIdentity() {
                return identity;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getType() {
                return type;
            }

            public boolean isIsOfficial() {
                return isOfficial;
            }

            public boolean isIsVerify() {
                return isVerify;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCategoryAlias(String categoryAlias) {
                this.categoryAlias = categoryAlias;
            }

            public void setCategoryID(String categoryID) {
                this.categoryID = categoryID;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setIsOfficial(boolean isOfficial) {
                this.isOfficial = isOfficial;
            }

            public void setIsVerify(boolean isVerify) {
                this.isVerify = isVerify;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Its own class, distinct from the library GroupInfoBO used by CreateGroupBO and
         * CustomTeamMessageBean; no conversion between them happens here.
         */
        public static class GroupInfoBean {
            private BuilderInfoBean builderInfo;
            private String avatarFile;
            /**
             * teamID is a string and id is an int; they are separate fields, and neither is
             * derived from the other.
             */
            private String teamID;
            /**
             * memberCount, leftMemberCount and memberList are stored independently, so the size of
             * memberList need not equal memberCount; for example, memberCount 40 may come with
             * three entries in memberList.
             */
            private int memberCount;
            private String groupDesc;
            private CoverBean cover;
            /**
             * Returned as stored, not computed from memberCount or the size of memberList.
             */
            private int leftMemberCount;
            private int id;
            private String name;
            private int type;
            /**
             * Null until set, so readers must handle null as well as an empty list.
             */
            private List<MemberListBean> memberList;

            public String getAvatarFile() {
                return avatarFile;
            }

            public BuilderInfoBean getBuilderInfo() {
                return builderInfo;
            }

            public CoverBean getCover() {
                return cover;
            }

            public String getGroupDesc() {
                return groupDesc;
            }

            public int getId() {
                return id;
            }

            public int getLeftMemberCount() {
                return leftMemberCount;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public List<MemberListBean> getMemberList() {
                return memberList;
            }

            public String getName() {
                return name;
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

            public void setBuilderInfo(BuilderInfoBean builderInfo) {
                this.builderInfo = builderInfo;
            }

            /**
             * Replaces the whole CoverBean; fields of the old cover are not merged in.
             */
            public void setCover(CoverBean cover) {
                this.cover = cover;
            }

            public void setGroupDesc(String groupDesc) {
                this.groupDesc = groupDesc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLeftMemberCount(int leftMemberCount) {
                this.leftMemberCount = leftMemberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public void setMemberList(List<MemberListBean> memberList) {
                this.memberList = memberList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTeamID(String teamID) {
                this.teamID = teamID;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Builder profile inside GroupInfoBean, with fewer fields than FriendUserInfoBean plus
             * an isFollow flag.
             */
            public static class BuilderInfoBean {
                private String avatar;
                private String categoryAlias;
                private String department;
                private int id;
                /**
                 * type is a string, as in FriendUserInfoBean.
                 */
                private String type;
                private String nickname;
                private boolean isFollow;

                public String getAvatar() {
                    return avatar;
                }

                public String getCategoryAlias() {
                    return categoryAlias;
                }

                public String getDepartment() {
                    return department;
                }

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getType() {
                    return type;
                }

                /**
                 * The isIsFollow/setIsFollow pair exposes a property named isFollow, matching the
                 * field.
                 */
                public boolean isIsFollow() {
                    return isFollow;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCategoryAlias(String categoryAlias) {
                    this.categoryAlias = categoryAlias;
                }

                public void setDepartment(String department) {
                    this.department = department;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsFollow(boolean isFollow) {
                    this.isFollow = isFollow;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Cover image description; width and height are stored as given, so an unset size
             * reads as 0, and nothing here ensures they are positive.
             */
            public static class CoverBean {
                private String url;
                private int width;
                /**
                 * isGif uses isIs/setIs accessors like the other flags in this file.
                 */
                private boolean isGif;
                private int id;
                /**
                 * shareImgUrl is a separate string from url; neither is derived from the other.
                 */
                private String shareImgUrl;
                private int height;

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

                public void setIsGif(boolean isGif) {
                    this.isGif = isGif;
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

            /**
             * Wraps one UserInfoBean per member, so reading an avatar takes
             * getMemberList().get(i).getUserInfo().getAvatar(), and userInfo may be null.
             */
            public static class MemberListBean {
                private UserInfoBean userInfo;

                public UserInfoBean getUserInfo() {
                    return userInfo;
                }

                public void setUserInfo(UserInfoBean userInfo) {
                    this.userInfo = userInfo;
                }

                /**
                 * Carries only the member's avatar string; no id or name is kept for members here.
                 */
                public static class UserInfoBean {
                    private String avatar;

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }
            }
        }
    }
}
