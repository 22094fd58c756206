/*
 * Extends CommonUserBO with homepage profile data: category names and IDs, the four counts, type,
 * gender, birthday, regTime, avatarID, authentication and status objects, and several boolean
 * flags. Each member is a plain field with a getter and setter. No method computes or checks
 * anything, so callers get back exactly what was stored.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.AuthenticationInfoBO;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.user.CommonUserBO;

/**
 * 用户静态信息
 */
public class UserHomepageUserBO extends CommonUserBO {
    private String bestCategoryName;
    private String categoryAlias;
    /**
     * Held as one string, not a list, and returned unsplit.
     */
    private String categoryIDs;
    /**
     * 粉丝数量
     */
    private int fansCount;
    /**
     * 关注的用户数量
     */
    private int followUserCount;
    /**
     * 好友数量
     */
    private int friendCount;
    /**
     * 获得赞数量
     */
    private int gainLike;
    /**
     * This type is a String, unlike the int type fields in ProductBo and CertListBean.
     */
    private String type;
    private String gender;
    /**
     * Defaults to 0 and passes through both accessors unchanged.
     */
    private long birthday;
    /**
     * 认证信息
     */
    private AuthenticationInfoBO authenticationInfo;
    /**
     * These five flags default to false. The four is-prefixed ones drop the prefix in their
     * accessors: setFollow writes isFollow, and isFollow() reads it. JavaBeans introspection
     * therefore sees properties named follow, followMe, myself and verify.
     */
    private boolean disabled;
    private boolean isFollow;
    private boolean isFollowMe;
    private boolean isMyself;
    private boolean isVerify;
    /**
     * The explicit 0 initialisers match the long default, so a bean whose setters never run
     * reports 0 for both.
     */
    private long regTime=0;
    private long avatarID = 0;

    /**
     * UserHomepageInfoBean also holds a StatusInfoBean at top level; these are separate fields,
     * and nothing here keeps them in step.
     */
    private StatusInfoBean statusInfo;

    public long getAvatarID() {
        return avatarID;
    }

    public void setAvatarID(long avatarID) {
        this.avatarID = avatarID;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared among the methods, but these are ordinary instance fields like the rest and stay
     * null until their setters run.
     */
    private String department;
    private String identity;

    public AuthenticationInfoBO getAuthenticationInfo() {
        return authenticationInfo;
    }

    public String getBestCategoryName() {
        return bestCategoryName;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCategoryAlias() {
        return categoryAlias;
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

    public int getFollowUserCount() {
        return followUserCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getGainLike() {
        return gainLike;
    }

    public String getGender() {
        return gender;
    }

    public String getIdentity() {
        return identity;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isFollowMe() {
        return isFollowMe;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setAuthenticationInfo(AuthenticationInfoBO authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    public void setBestCategoryName(String bestCategoryName) {
        this.bestCategoryName = bestCategoryName;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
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

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowMe(boolean followMe) {
        isFollowMe = followMe;
    }

    public void setFollowUserCount(int followUserCount) {
        this.followUserCount = followUserCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public void setGainLike(int gainLike) {
        this.gainLike = gainLike;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }
    public void setVerify(boolean verify) {
        isVerify = verify;
    }
    public StatusInfoBean getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(StatusInfoBean statusInfo) {
        this.statusInfo = statusInfo;
    }
}
