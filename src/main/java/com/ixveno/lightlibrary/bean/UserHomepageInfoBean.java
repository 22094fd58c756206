/*
 * Holds the data for a user's homepage as five nullable parts: dynamic counts, learning info,
 * status, user profile and friend-making info. Each part is set and read through plain accessors,
 * with no checks and no links between them. It also defines the learning summary type it uses.
 */
package com.ixveno.lightlibrary.bean;

import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;

/**
 * 用户首页信息
 */
public class UserHomepageInfoBean extends BaseBean {
    private DynamicCountBO dynamicCount;
    private LearningInfoBO learningInfo;
    /**
     * Independent of the statusInfo field inside UserHomepageUserBO; setting one never updates the
     * other, so a caller filling both must keep them in step itself.
     */
    private StatusInfoBean statusInfo;
    private UserHomepageUserBO userInfo;
    private MakeFriendInfoBO userMakeFriendInfo;

    public DynamicCountBO getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(DynamicCountBO dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public LearningInfoBO getLearningInfo() {
        return learningInfo;
    }

    public void setLearningInfo(LearningInfoBO learningInfo) {
        this.learningInfo = learningInfo;
    }

    public StatusInfoBean getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(StatusInfoBean statusInfo) {
        this.statusInfo = statusInfo;
    }

    public UserHomepageUserBO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserHomepageUserBO userInfo) {
        this.userInfo = userInfo;
    }

    public MakeFriendInfoBO getUserMakeFriendInfo() {
        return userMakeFriendInfo;
    }

    public void setUserMakeFriendInfo(MakeFriendInfoBO userMakeFriendInfo) {
        this.userMakeFriendInfo = userMakeFriendInfo;
    }

    /**
     * Declared as a non-static inner class, so each instance needs an enclosing
     * UserHomepageInfoBean (created as outer.new LearningInfoBO()), unlike the static nested types
     * in UserStatusInfo.
     */
    public class LearningInfoBO {
        private String categoryAlias;

        private long learningDays;

        private long totalDuration;

        public String getCategoryAlias() {
            return categoryAlias;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public long getLearningDays() {
            return learningDays;
        }

        public void setLearningDays(long learningDays) {
            this.learningDays = learningDays;
        }

        public long getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
        }
    }
}
