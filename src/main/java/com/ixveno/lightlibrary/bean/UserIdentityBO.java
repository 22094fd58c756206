/*
 * Carries a compact user identity with relationship flags and follower counts, and defines three
 * String values for its type. It is Serializable on its own rather than through a base class, and
 * every accessor stores or returns its field unchanged.
 */
package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

public class UserIdentityBO implements Serializable {

    /*
        官方账号
     */
    public static final String TYPE_OFFICIAL = "official";
    /*
        大v
     */
    public static final String TYPE_BIGV = "bigV";
    /*
        普通用户
     */
    public static final String TYPE_NORMAL = "normal";



    /**
     *
     * 用户编号
     */
    private int id;
    /**
     *
     * 用户昵称
     */
    private String nickname;
    /**
     *
     * 用户头像
     */
    private String avatar;
    /**
     *
     * 所学专业
     */
    private String department;
    /**
     *
     * 专业分类
     */
    private String categoryAlias;
    /**
     *
     * 身份
     */
    private String type;
    /**
     *
     * 是否关注
     */
    private boolean isFollow;
    /**
     *
     * 是否关注我
     */
    private boolean isFollowMe;
    /**
     *
     * 是否我自己
     */
    private boolean isMyself;
    /**
     *
     * 关注人数
     */
    private int followUserCount;
    /**
     *
     * 粉丝数量
     */
    private int fansCount;

    /**
     * Fixed serialVersionUID so Java serialization keeps accepting previously written instances
     * across recompiles; changing it makes reading those instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3976947160770417347L;

    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public String getType() {
        return type;
    }

    /**
     * Accepts any String; nothing here checks the value against TYPE_OFFICIAL, TYPE_BIGV or
     * TYPE_NORMAL, so callers comparing against them should use equals and handle null or unknown
     * values.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The field isFollow is exposed through isFollow and setFollow, so under JavaBeans naming the
     * property is follow; isFollowMe and isMyself follow the same pattern.
     */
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

    public boolean isMyself() {
        return isMyself;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    public int getFollowUserCount() {
        return followUserCount;
    }

    public void setFollowUserCount(int followUserCount) {
        this.followUserCount = followUserCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
}
