/*
 * Extends a common user type with the profile, relationship and counter fields shown on a user's
 * homepage. Every member is a field with a getter and setter that stores or returns the value
 * unchanged, with no validation, so nulls, negative counts and repeated values all pass through as
 * given.
 */
package com.ixveno.lightlibrary.bean;

import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.user.CommonUserBO;

public class UserHomepageUserBO extends CommonUserBO {
    // 性别
    private String gender;
    // 注册时间
    private long regTime = 0;
    // 是否为认证类型用户
    private boolean isVerify;
    // 是否关注这个用户
    private boolean isFollow;
    // 是否关注自己
    private boolean isFollowMe;

    /**
     * fansCount and followUserCount are ints stored as given; nothing ties them to friendCount or
     * checks that any of them is non-negative.
     */
    private int fansCount;

    private int followUserCount;
    private String department;
    private String categoryAlias;
    private long birthday;
    /**
     * Kept as one String rather than a collection; this class does not split or parse it.
     */
    private String categoryIDs;
    private int friendCount;
    // 获得点赞数目
    private int gainLike;
    private StatusInfoBean statusInfo;

    private String bestCategoryName;

    /**
     * Nullable; holds whatever reference the setter received, with no copy made.
     */
    private AuthenticationInfoBO authenticationInfo;

    /**
     * Like isFollow and isFollowMe, this is stored under an is-prefixed field while the accessors
     * are isMyself and setMyself. JavaBeans naming therefore calls the property myself, so tools
     * that map fields and tools that map accessors see different names.
     */
    private boolean isMyself;

    private boolean disabled;

    /**
     * type and identity are both free-form Strings, with no constants or checks in this class
     * restricting their values.
     */
    private String type;

    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getGainLike() {
        return gainLike;
    }

    public void setGainLike(int gainLike) {
        this.gainLike = gainLike;
    }

    public String getCategoryIDs() {
        return categoryIDs;
    }

    public void setCategoryIDs(String categoryIDs) {
        this.categoryIDs = categoryIDs;
    }

    public StatusInfoBean getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(StatusInfoBean statusInfo) {
        this.statusInfo = statusInfo;
    }

    public int getFollowUserCount() {
        return followUserCount;
    }

    public void setFollowUserCount(int followUserCount) {
        this.followUserCount = followUserCount;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getBestCategoryName() {
        return bestCategoryName;
    }

    public void setBestCategoryName(String bestCategoryName) {
        this.bestCategoryName = bestCategoryName;
    }

    public AuthenticationInfoBO getAuthenticationInfo() {
        return authenticationInfo;
    }

    public void setAuthenticationInfo(AuthenticationInfoBO authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    public boolean isMyself() {
        return isMyself;
    }

    /**
     * Assigns without this. because the parameter name myself differs from the field isMyself, so
     * no shadowing occurs.
     */
    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns 0 when no registration time was set, since the field starts at 0.
     */
    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isFollowMe() {
        return isFollowMe;
    }

    public void setFollowMe(boolean followMe) {
        isFollowMe = followMe;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
