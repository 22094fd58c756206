/*
 * Describes how a live room is shared: the title, description and cover image for the share card,
 * a web URL and a path URL, a mini-program flag, the sharing user, and a nested ShareDataBean with
 * the room's own details. The nested classes form a chain: ShareDataBean holds a CreatorInfoBean,
 * which holds a StatusInfoBean. Each class is a plain holder with getter and setter pairs. No
 * setter validates or copies what it is given. A caller reading deep values such as
 * getShareData().getCreatorInfo().getStatusInfo() must therefore check each level for null.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

public class ShareLiveRoomBean extends BaseBean {
    private String description;
    private String imageCoverUrl;
    /**
     * Read through isMiniProgram(). It is false when never set.
     */
    private boolean miniProgram;
    private String pathUrl;
    /**
     * The room-specific share payload. Like every object field here, it stays null until set.
     */
    private ShareDataBean shareData;
    private String title;
    /**
     * The sharing user's profile, typed from the diary package. It is stored by reference as
     * given.
     */
    private StudyDiaryUserBO userInfo;
    private String webUrl;

    public String getDescription() {
        return description;
    }

    public String getImageCoverUrl() {
        return imageCoverUrl;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public String getTitle() {
        return title;
    }

    public StudyDiaryUserBO getUserInfo() {
        return userInfo;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isMiniProgram() {
        return miniProgram;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageCoverUrl(String imageCoverUrl) {
        this.imageCoverUrl = imageCoverUrl;
    }

    public void setMiniProgram(boolean miniProgram) {
        this.miniProgram = miniProgram;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserInfo(StudyDiaryUserBO userInfo) {
        this.userInfo = userInfo;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Static nested, so instances exist without any outer ShareLiveRoomBean and can be built and
     * filled on their own.
     */
    public static class ShareDataBean {
        private CreatorInfoBean creatorInfo;
        private String learningRoomCover;
        /**
         * The room ID is a primitive int, so an unset ID reads as 0 rather than null. The other
         * room fields are Strings.
         */
        private int learningRoomID;
        private String learningRoomName;
        /**
         * Holds the room's time as ready-made text rather than a timestamp, so this class does no
         * time formatting.
         */
        private String roomTimeDesc;

        public CreatorInfoBean getCreatorInfo() {
            return creatorInfo;
        }

        public String getLearningRoomCover() {
            return learningRoomCover;
        }

        public int getLearningRoomID() {
            return learningRoomID;
        }

        public String getLearningRoomName() {
            return learningRoomName;
        }

        public String getRoomTimeDesc() {
            return roomTimeDesc;
        }

        public void setCreatorInfo(CreatorInfoBean creatorInfo) {
            this.creatorInfo = creatorInfo;
        }

        public void setLearningRoomCover(String learningRoomCover) {
            this.learningRoomCover = learningRoomCover;
        }

        public void setLearningRoomID(int learningRoomID) {
            this.learningRoomID = learningRoomID;
        }

        public void setLearningRoomName(String learningRoomName) {
            this.learningRoomName = learningRoomName;
        }

        public void setRoomTimeDesc(String roomTimeDesc) {
            this.roomTimeDesc = roomTimeDesc;
        }

        /**
         * Profile of the room's creator. The field types are mixed: birthday is a long and
         * fansCount an int, while followUserCount and regTime are Strings. Counts and times
         * therefore do not share one form, and callers must convert before comparing or doing
         * arithmetic.
         */
        public static class CreatorInfoBean {
            /**
             * Typed as Object, so this class knows nothing of its shape. Callers must inspect or
             * cast it before use.
             */
            private Object authenticationInfo;
            private String avatar;
            private String avatarFile;
            private String avatarID;
            /**
             * A primitive long, so an absent birthday reads as 0, not null.
             */
            private long birthday;
            private String categoryAlias;
            private String categoryID;
            /**
             * The name is plural, but the field is a single String. Any list held inside it is not
             * split or parsed here.
             */
            private String categoryIDs;
            private String department;
            private boolean disabled;
            private int fansCount;
            /**
             * Kept as a String, unlike fansCount. Parse it before comparing or adding it to
             * numeric counts.
             */
            private String followUserCount;
            private String gender;
            private int id;
            /**
             * The accessors for this field and for isVerify keep the is-prefix in their names:
             * isIsOfficial/setIsOfficial and isIsVerify/setIsVerify. Code that maps these fields
             * by accessor name sees those forms.
             */
            private boolean isOfficial;
            private boolean isVerify;
            private String nickname;
            private String phone;
            private String regTime;
            /**
             * Null when no status was set, so check it before calling its getters.
             */
            private StatusInfoBean statusInfo;
            private String type;

            public Object getAuthenticationInfo() {
                return authenticationInfo;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAvatarFile() {
                return avatarFile;
            }

            public String getAvatarID() {
                return avatarID;
            }

            public long getBirthday() {
                return birthday;
            }

            public String getCategoryAlias() {
                return categoryAlias;
            }

            public String getCategoryID() {
                return categoryID;
            }

            public String getCategoryIDs() {
                return categoryIDs;
            }

            public String getDepartment() {
                return department;
            }

            public int getFansCount() {
                return fansCount;
            }

            public String getFollowUserCount() {
                return followUserCount;
            }

            public String getGender() {
                return gender;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getRegTime() {
                return regTime;
            }

            public StatusInfoBean getStatusInfo() {
                return statusInfo;
            }

            public String getType() {
                return type;
            }

            public boolean isDisabled() {
                return disabled;
            }

            public boolean isIsOfficial() {
                return isOfficial;
            }

            public boolean isIsVerify() {
                return isVerify;
            }

            public void setAuthenticationInfo(Object authenticationInfo) {
                this.authenticationInfo = authenticationInfo;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatarFile(String avatarFile) {
                this.avatarFile = avatarFile;
            }

            public void setAvatarID(String avatarID) {
                this.avatarID = avatarID;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public void setCategoryAlias(String categoryAlias) {
                this.categoryAlias = categoryAlias;
            }

            public void setCategoryID(String categoryID) {
                this.categoryID = categoryID;
            }

            public void setCategoryIDs(String categoryIDs) {
                this.categoryIDs = categoryIDs;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setDisabled(boolean disabled) {
                this.disabled = disabled;
            }

            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
            }

            public void setFollowUserCount(String followUserCount) {
                this.followUserCount = followUserCount;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setRegTime(String regTime) {
                this.regTime = regTime;
            }

            public void setStatusInfo(StatusInfoBean statusInfo) {
                this.statusInfo = statusInfo;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * The creator's current status: a type string, a start time as a long, and
             * learningData typed as Object with no fixed shape.
             */
            public static class StatusInfoBean {
                private Object learningData;
                /**
                 * A raw long with no unit stated in this class. It reads as 0 when never set.
                 */
                private long startTime;
                private String type;

                public Object getLearningData() {
                    return learningData;
                }

                public long getStartTime() {
                    return startTime;
                }

                public String getType() {
                    return type;
                }

                public void setLearningData(Object learningData) {
                    this.learningData = learningData;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
