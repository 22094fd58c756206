/*
 * Models a user's home page profile as four nested parts: activity counts, a learning summary, the
 * profile itself and a make-friend explanation. The outer class, which extends BaseBean, only
 * holds references to these parts. Each nested static class is a plain bean whose field names
 * match the keys in the sample comments. Parts that were never set stay null, and primitive fields
 * default to zero or false, so a missing key and a zero value look the same to callers.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class HomeUserInfoBean extends BaseBean {

    /**
     * Any of these four parts can be null if it was never set, so callers should check before
     * reading a nested field.
     */
    private DynamicCountBean dynamicCount;
    private LearningInfoBean learningInfo;
    private UserInfoBean userInfo;
    private UserMakeFriendInfoBean userMakeFriendInfo;

    public DynamicCountBean getDynamicCount() {
        return dynamicCount;
    }

    public LearningInfoBean getLearningInfo() {
        return learningInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public UserMakeFriendInfoBean getUserMakeFriendInfo() {
        return userMakeFriendInfo;
    }

    public void setDynamicCount(DynamicCountBean dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setLearningInfo(LearningInfoBean learningInfo) {
        this.learningInfo = learningInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserMakeFriendInfo(UserMakeFriendInfoBean userMakeFriendInfo) {
        this.userMakeFriendInfo = userMakeFriendInfo;
    }

    /**
     * dynamicCount : {"dynamic":0,"feed":5,"svlog":1,"like":4,"group":1}
     * learningInfo : {"categoryAlias":"等级考试","learningDays":2,"totalDuration":0}
     * userInfo : {"isVerify":false,"isMyself":false,"isFollow":false,
     * "isOfficial":false,"isFollowMe":false,"avatarID":5472383933407324160,
     * "disabled":false,"avatarFile":"default/default-04@3x.png","categoryAlias":"等级考试","id":2,
     * "regTime":1605432129,"fansCount":0,"department":null,"gender":"M",
     * "followUserCount":0,
     * "statusInfo":{"learningData":[{"categoryID":1,"duration":20}],"type":1,
     * "startTime":1605581936},"friendCount":0,"categoryID":5707846799767851009,"gainLike":0,
     * "categoryIDs":"5707846799767851009,","birthday":0,"type":"SimpleUserIdentificationInfo"}
     */

    public static class DynamicCountBean {
        /**
         * dynamic : 0
         * feed : 5
         * svlog : 1
         * like : 4
         * group : 1
         */

        private int dynamic;
        /**
         * Each counter is a plain int that defaults to 0, so a count that is absent reads the same
         * as a real zero; nothing here checks one count against another.
         */
        private int feed;
        private int svlog;
        private int like;
        private int group;

        public int getDynamic() {
            return dynamic;
        }

        public int getFeed() {
            return feed;
        }

        public int getSvlog() {
            return svlog;
        }

        public int getLike() {
            return like;
        }

        public int getGroup() {
            return group;
        }

        public void setDynamic(int dynamic) {
            this.dynamic = dynamic;
        }

        public void setFeed(int feed) {
            this.feed = feed;
        }

        public void setSvlog(int svlog) {
            this.svlog = svlog;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public void setGroup(int group) {
            this.group = group;
        }
    }

    public static class LearningInfoBean {
        /**
         * categoryAlias : 等级考试
         * learningDays : 2
         * totalDuration : 0
         */

        private String categoryAlias;
        /**
         * learningDays and totalDuration are ints with no unit stated in this class; both read as
         * 0 when absent.
         */
        private int learningDays;
        private int totalDuration;

        public String getCategoryAlias() {
            return categoryAlias;
        }

        public int getLearningDays() {
            return learningDays;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public void setLearningDays(int learningDays) {
            this.learningDays = learningDays;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }
    }

    /**
     * Profile of one user. Besides every key in the sample, it holds nickname, phone, avatar and
     * authenticationInfo, which the sample lacks; those extra fields stay null when the data omits
     * them.
     */
    public static class UserInfoBean {
        /**
         * isVerify : false
         * isMyself : false
         * isFollow : false
         * isOfficial : false
         * isFollowMe : false
         * avatarID : 5472383933407324160
         * disabled : false
         * avatarFile : default/default-04@3x.png
         * categoryAlias : 等级考试
         * id : 2
         * regTime : 1605432129
         * fansCount : 0
         * department : null
         * gender : M
         * followUserCount : 0
         * statusInfo : {"learningData":[{"categoryID":1,"duration":20}],"type":1,"startTime":1605581936}
         * friendCount : 0
         * categoryID : 5707846799767851009
         * gainLike : 0
         * categoryIDs : 5707846799767851009,
         * birthday : 0
         * type : SimpleUserIdentificationInfo
         */

        private boolean isVerify;
        private boolean isMyself;
        private String nickname;
        private boolean isFollow;
        private boolean isOfficial;
        private boolean isFollowMe;
        private String phone;
        /**
         * avatarID and categoryID are long because values such as 5472383933407324160 exceed int's
         * maximum of 2147483647; id below is an int and could not hold such a value.
         */
        private long avatarID;
        private boolean disabled;
        private String avatarFile;
        private String categoryAlias;
        private int id;
        /**
         * regTime and birthday are longs; the sample's birthday of 0 is also what an absent value
         * reads as.
         */
        private long regTime;
        private int fansCount;
        /**
         * Typed as Object because the sample shows null for this key, so callers must check for
         * null and for the runtime type before use.
         */
        private Object department;
        /**
         * gender is a String here, such as "M" in the sample, while HomepageInfoBean.UserInfoBean
         * stores gender as an int.
         */
        private String gender;
        /**
         * avatar and avatarFile are separate strings; the sample fills only avatarFile, so avatar
         * may be null.
         */
        private String avatar;
        private int followUserCount;
        private StatusInfoBean statusInfo;
        private int friendCount;
        private long categoryID;
        private int gainLike;
        /**
         * Comma-separated ids that in the sample end with a trailing comma. String.split(",") on
         * "5707846799767851009," yields one element, because split drops trailing empty strings.
         */
        private String categoryIDs;
        private long birthday;
        private String type;

        private AuthenticationInfoBean authenticationInfo;

        public AuthenticationInfoBean getAuthenticationInfo() {
            return authenticationInfo;
        }

        public void setAuthenticationInfo(AuthenticationInfoBean authenticationInfo) {
            this.authenticationInfo = authenticationInfo;
        }

        /**
         * Verification details: an int type plus a list of certificate entries, each with its own
         * int type and description text. certList is null until set.
         */
        public static class AuthenticationInfoBean{

            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            private List<CertListBean> certList;

            public static class CertListBean {
                private int type;
                private String desc;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            public List<CertListBean> getCertList() {
                return certList;
            }

            public void setCertList(List<CertListBean> certList) {
                this.certList = certList;
            }
        }




        /**
         * Boolean getters keep the field's is-prefix, which gives names such as isIsVerify, paired
         * with setters such as setIsVerify.
         */
        public boolean isIsVerify() {
            return isVerify;
        }

        public boolean isIsMyself() {
            return isMyself;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public boolean isIsOfficial() {
            return isOfficial;
        }

        public boolean isIsFollowMe() {
            return isFollowMe;
        }

        public String getPhone() {
            return phone;
        }

        public long getAvatarID() {
            return avatarID;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public String getAvatarFile() {
            return avatarFile;
        }

        public String getCategoryAlias() {
            return categoryAlias;
        }

        public int getId() {
            return id;
        }

        public long getRegTime() {
            return regTime;
        }

        public int getFansCount() {
            return fansCount;
        }

        public Object getDepartment() {
            return department;
        }

        public String getGender() {
            return gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getFollowUserCount() {
            return followUserCount;
        }

        public StatusInfoBean getStatusInfo() {
            return statusInfo;
        }

        public int getFriendCount() {
            return friendCount;
        }

        public long getCategoryID() {
            return categoryID;
        }

        public int getGainLike() {
            return gainLike;
        }

        public String getCategoryIDs() {
            return categoryIDs;
        }

        public long getBirthday() {
            return birthday;
        }

        /**
         * type is a string, SimpleUserIdentificationInfo in the sample, unlike the int type codes
         * in AuthenticationInfoBean and StatusInfoBean.
         */
        public String getType() {
            return type;
        }

        public void setIsVerify(boolean isVerify) {
            this.isVerify = isVerify;
        }

        public void setIsMyself(boolean isMyself) {
            this.isMyself = isMyself;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsOfficial(boolean isOfficial) {
            this.isOfficial = isOfficial;
        }

        public void setIsFollowMe(boolean isFollowMe) {
            this.isFollowMe = isFollowMe;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAvatarID(long avatarID) {
            this.avatarID = avatarID;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public void setAvatarFile(String avatarFile) {
            this.avatarFile = avatarFile;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRegTime(long regTime) {
            this.regTime = regTime;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setDepartment(Object department) {
            this.department = department;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFollowUserCount(int followUserCount) {
            this.followUserCount = followUserCount;
        }

        public void setStatusInfo(StatusInfoBean statusInfo) {
            this.statusInfo = statusInfo;
        }

        public void setFriendCount(int friendCount) {
            this.friendCount = friendCount;
        }

        public void setCategoryID(long categoryID) {
            this.categoryID = categoryID;
        }

        public void setGainLike(int gainLike) {
            this.gainLike = gainLike;
        }

        public void setCategoryIDs(String categoryIDs) {
            this.categoryIDs = categoryIDs;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Current status of the user: an int type, a long startTime and learningData. In the
         * sample, learningData is an array of objects with categoryID and duration, but it is held
         * as an untyped Object, so callers must inspect its runtime type before reading entries.
         */
        public static class StatusInfoBean {
            /**
             * learningData : [{"categoryID":1,"duration":20}]
             * type : 1
             * startTime : 1605581936
             */

            private int type;
            private long startTime;
            private Object learningData;

            public int getType() {
                return type;
            }

            public long getStartTime() {
                return startTime;
            }

            public Object getLearningData() {
                return learningData;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setLearningData(Object learningData) {
                this.learningData = learningData;
            }
        }
    }

    /**
     * 他的匹配
     */
    public static class UserMakeFriendInfoBean {
        /**
         * explanation is plain text, while explanationVoice is an untyped Object, so callers must
         * check its runtime type before use.
         */
        private String explanation;
        private Object explanationVoice;

        public String getExplanation() {
            return explanation;
        }

        public Object getExplanationVoice() {
            return explanationVoice;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public void setExplanationVoice(Object explanationVoice) {
            this.explanationVoice = explanationVoice;
        }
    }
}
