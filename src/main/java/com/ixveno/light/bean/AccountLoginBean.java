/*
 * Carries the account state returned by a login as a flat set of mutable fields, each reached
 * through one getter and one setter with no other logic. Nothing is checked, derived or kept in
 * step: a setter stores its argument as given, and a getter hands back the stored value or the
 * same object reference. A field that is never set keeps the Java default of 0, false or null. No
 * call order is needed, and no field depends on another.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;

/**
 * Adds flags for registration and guides, profile values, the chosen learning target and a daily
 * learning count on top of BaseBean; every getter with an object type can return null when the
 * matching setter was never called.
 */
public class AccountLoginBean extends BaseBean {
    //是否需要注册
    private boolean needRegister;
    //是否新账户
    private boolean isNew;
    // 用户ID
    private int userID;
    // 学习者身份ID
    private int userCategoryID;
    // 学习目标是否有任务
    private boolean categoryHasMission;
    // 用户默认使用的学习目标
    private LearningTargetBO category;
    // 学习目标总时长
    private long categoryTotalDuration;
    // 用户设置的昵称
    private String nickname;
    // 用户设置的头像
    private String avatar;
    // 头像
    private ImageBO avatarInfo;
    // 用户设置的性别
    private String gender;
    // 用户手机号
    private String phone;
    // 用户设置的生日
    private long birthday;
    // 用户的本次注册时间
    private long regTime;
    // 用户的秘钥
    private String userKey;
    // 该用户学习状态
    private String learningState;
    // 用户选择的用户身份
    private String identity;
    // 用户用于显示的id
    private String studentID;
    // 农场状态
    private String farmModeStatus;
    // 新手引导是否完成
    private boolean completeGuide;
    //新人新手任务
    private boolean isBasicInfoSet;
    //社交任务
    private boolean isMakeFriendInfoSet;
    //这个用户今天总学习次数
    private int todayLearningTimes;
    /**
     * Only the string form of the avatar is returned; avatarInfo is a separate ImageBO that
     * setAvatar never touches, so the two can disagree or one can be null while the other is set.
     */
    public String getAvatar() {
        return avatar;
    }

    public ImageBO getAvatarInfo() {
        return avatarInfo;
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * Returns the stored LearningTargetBO itself rather than a copy, so changes made through the
     * result are seen by later calls on this bean.
     */
    public LearningTargetBO getCategory() {
        return category;
    }

    /**
     * Like birthday and regTime this is a raw long with no unit or conversion applied here; a
     * value of 0 means either that a zero was set or that the setter was never called.
     */
    public long getCategoryTotalDuration() {
        return categoryTotalDuration;
    }

    public String getFarmModeStatus() {
        return farmModeStatus;
    }

    public String getGender() {
        return gender;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLearningState() {
        return learningState;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public long getRegTime() {
        return regTime;
    }

    public String getStudentID() {
        return studentID;
    }

    public int getTodayLearningTimes() {
        return todayLearningTimes;
    }

    public int getUserCategoryID() {
        return userCategoryID;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserKey() {
        return userKey;
    }

    public boolean isCategoryHasMission() {
        return categoryHasMission;
    }

    public boolean isCompleteGuide() {
        return completeGuide;
    }

    /**
     * The field name already begins with is, so the getter carries a doubled prefix;
     * isIsMakeFriendInfoSet and isIsNew follow the same pattern, while their setters are named
     * setIsBasicInfoSet and so on.
     */
    public boolean isIsBasicInfoSet() {
        return isBasicInfoSet;
    }

    public boolean isIsMakeFriendInfoSet() {
        return isMakeFriendInfoSet;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public boolean isNeedRegister() {
        return needRegister;
    }

    /**
     * Every setter below assigns its argument directly, with no null, range or format check, so
     * empty strings, negative numbers or null objects are stored unchanged.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarInfo(ImageBO avatarInfo) {
        this.avatarInfo = avatarInfo;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCategory(LearningTargetBO category) {
        this.category = category;
    }

    public void setCategoryHasMission(boolean categoryHasMission) {
        this.categoryHasMission = categoryHasMission;
    }

    public void setCategoryTotalDuration(long categoryTotalDuration) {
        this.categoryTotalDuration = categoryTotalDuration;
    }

    public void setCompleteGuide(boolean completeGuide) {
        this.completeGuide = completeGuide;
    }

    public void setFarmModeStatus(String farmModeStatus) {
        this.farmModeStatus = farmModeStatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIsBasicInfoSet(boolean isBasicInfoSet) {
        this.isBasicInfoSet = isBasicInfoSet;
    }

    public void setIsMakeFriendInfoSet(boolean isMakeFriendInfoSet) {
        this.isMakeFriendInfoSet = isMakeFriendInfoSet;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setLearningState(String learningState) {
        this.learningState = learningState;
    }

    public void setNeedRegister(boolean needRegister) {
        this.needRegister = needRegister;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public void setTodayLearningTimes(int todayLearningTimes) {
        this.todayLearningTimes = todayLearningTimes;
    }

    public void setUserCategoryID(int userCategoryID) {
        this.userCategoryID = userCategoryID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

}
