/*
 * Holds the account data returned for a phone login: profile fields, the learning category and its
 * stats, a user key and id, and several setup flags. It extends BaseBean and only stores values;
 * no field is derived from another and nothing is checked. String and object fields stay null, and
 * every flag stays false, until the matching setter runs.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Description：登录信息，可能没完善基本信息
 */
public class LoginByPhoneBean extends BaseBean {

    private String avatar;
    /**
     * birthday and regTime are longs stored as given, with no conversion.
     */
    private long birthday;
    /**
     * category is stored by reference; categoryTotalDuration and categoryHasMission are separate
     * values and are not read from it.
     */
    private LearningTargetBO category;
    private boolean categoryHasMission;
    private long categoryTotalDuration;
    /**
     * farmModeStatus, learningState, gender and identity are kept as free-form strings; the bean
     * does not limit their values.
     */
    private String farmModeStatus;
    private String gender;
    private String identity;
    private String learningState;
    private String nickname;
    private String phone;
    private long regTime;
    private String studentID;
    /**
     * userKey and userID are independent; setting one does not change the other.
     */
    private String userKey;
    private int userCategoryID;//领域id
    /**
     * todayLearningTimes is an int count stored as given and is not tied to categoryTotalDuration.
     */
    private int todayLearningTimes;
    private int userID;

    /**
     * The boolean getters follow two patterns: getIsMakeFriendInfoSet() and getHasPassword() use a
     * get prefix, while isBasicInfoSet(), isCategoryHasMission(), isCompleteGuide() and isNew()
     * use is. Callers, and any code that maps properties by accessor name, must use these exact
     * names.
     */
    private boolean isMakeFriendInfoSet;//是否设置好交友信息
    private boolean isBasicInfoSet;//是否设置好 基本信息
    private boolean hasPassword;//是否 设置过密码
    private boolean completeGuide;
    private boolean isNew;


    public String getAvatar() {
        return avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public LearningTargetBO getCategory() {
        return category;
    }

    public long getCategoryTotalDuration() {
        return categoryTotalDuration;
    }

    public String getFarmModeStatus() {
        return farmModeStatus;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the hasPassword flag, which is false until setHasPassword(true) is called.
     */
    public boolean getHasPassword() {
        return hasPassword;
    }

    public String getIdentity() {
        return identity;
    }

    public boolean getIsMakeFriendInfoSet() {
        return isMakeFriendInfoSet;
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


    public boolean isBasicInfoSet() {
        return isBasicInfoSet;
    }

    public boolean isCategoryHasMission() {
        return categoryHasMission;
    }

    public boolean isCompleteGuide() {
        return completeGuide;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Setter for isBasicInfoSet; its name drops the is prefix, as setNew does for isNew.
     */
    public void setBasicInfoSet(boolean basicInfoSet) {
        isBasicInfoSet = basicInfoSet;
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

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Keeps the is prefix in its name, unlike setBasicInfoSet and setNew.
     */
    public void setIsMakeFriendInfoSet(boolean makeFriendInfoSet) {
        isMakeFriendInfoSet = makeFriendInfoSet;
    }

    public void setLearningState(String learningState) {
        this.learningState = learningState;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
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
