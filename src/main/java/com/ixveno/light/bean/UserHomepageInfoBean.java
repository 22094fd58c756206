/*
 * Gathers the parts of a user's homepage into one BaseBean: dynamic counts, learning info, status,
 * the UserHomepageUserBO profile and make-friend info. Each part is a separate object with its own
 * getter and setter, and any part that was not set is null. LearningInfoBO is nested here and
 * holds a category alias with two long totals.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.DynamicCountBO;
import com.ixveno.lightlibrary.bean.MakeFriendInfoBO;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;

public class UserHomepageInfoBean extends BaseBean {

    private DynamicCountBO dynamicCount;
    private LearningInfoBO learningInfo;
    private StatusInfoBean statusInfo;
    private UserHomepageUserBO userInfo;
    private MakeFriendInfoBO userMakeFriendInfo;

    public DynamicCountBO getDynamicCount() {
        return dynamicCount;
    }

    public LearningInfoBO getLearningInfo() {
        return learningInfo;
    }

    public StatusInfoBean getStatusInfo() {
        return statusInfo;
    }

    public UserHomepageUserBO getUserInfo() {
        return userInfo;
    }

    public MakeFriendInfoBO getUserMakeFriendInfo() {
        return userMakeFriendInfo;
    }

    public void setDynamicCount(DynamicCountBO dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setLearningInfo(LearningInfoBO learningInfo) {
        this.learningInfo = learningInfo;
    }

    public void setStatusInfo(StatusInfoBean statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setUserInfo(UserHomepageUserBO userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserMakeFriendInfo(MakeFriendInfoBO userMakeFriendInfo) {
        this.userMakeFriendInfo = userMakeFriendInfo;
    }

    /**
     * This is a non-static inner class, so code outside this file needs an enclosing instance to
     * build one, for example info.new LearningInfoBO().
     */
    public class LearningInfoBO {
        private String categoryAlias;
        /**
         * Both counters are long and default to 0; no unit conversion happens here, so
         * totalDuration is returned exactly as stored.
         */
        private long learningDays;
        private long totalDuration;

        public String getCategoryAlias() {
            return categoryAlias;
        }

        public long getLearningDays() {
            return learningDays;
        }

        public long getTotalDuration() {
            return totalDuration;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public void setLearningDays(long learningDays) {
            this.learningDays = learningDays;
        }

        public void setTotalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
        }
    }
}
