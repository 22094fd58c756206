/*
 * Holds the fields of an account login result as plain properties, each with a getter and setter
 * that store and return the value unchanged. No setter validates or converts its argument, so
 * strings may stay null and numeric and boolean fields keep their Java defaults, 0 and false,
 * until set.
 */
package com.ixveno.lightlibrary.bean;

import com.ixveno.lightlibrary.bean.diary.ImageBO;

public class AccountLoginBO extends BaseBean {

    /**
     * avatar and avatarInfo are separate fields; setting one never changes the other, so callers
     * that need both must set both.
     */
    private String avatar;
    private ImageBO avatarInfo;
    /**
     * birthday, categoryTotalDuration and regTime are held as raw long values; this class applies
     * no unit or conversion to them.
     */
    private long birthday;
    private long categoryTotalDuration;
    private String farmModeStatus;
    private String gender;
    private String identity;
    private boolean isBasicInfoSet;
    private boolean isMakeFriendInfoSet;
    private boolean isNew;
    private String learningState;
    private String nickname;
    private String phone;
    private long regTime;
    private String studentID;
    private int todayLearningTimes;
    private int userCategoryID;
    private int userID;
    private String userKey;
    private boolean completeGuide;
    private boolean categoryHasMission;
    private boolean needRegister;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored ImageBO reference itself, so changes a caller makes to it show in this
     * object.
     */
    public ImageBO getAvatarInfo() {
        return avatarInfo;
    }

    public void setAvatarInfo(ImageBO avatarInfo) {
        this.avatarInfo = avatarInfo;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getCategoryTotalDuration() {
        return categoryTotalDuration;
    }

    public void setCategoryTotalDuration(long categoryTotalDuration) {
        this.categoryTotalDuration = categoryTotalDuration;
    }

    public String getFarmModeStatus() {
        return farmModeStatus;
    }

    public void setFarmModeStatus(String farmModeStatus) {
        this.farmModeStatus = farmModeStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * The getter keeps the field's is prefix and adds another, giving isIsBasicInfoSet; under
     * JavaBeans naming rules the derived property is isBasicInfoSet, not basicInfoSet, which
     * matters to any code that maps properties by accessor name.
     */
    public boolean isIsBasicInfoSet() {
        return isBasicInfoSet;
    }

    public void setIsBasicInfoSet(boolean isBasicInfoSet) {
        this.isBasicInfoSet = isBasicInfoSet;
    }

    /**
     * Same doubled prefix as isIsBasicInfoSet; the derived property name is isMakeFriendInfoSet.
     */
    public boolean isIsMakeFriendInfoSet() {
        return isMakeFriendInfoSet;
    }

    public void setIsMakeFriendInfoSet(boolean isMakeFriendInfoSet) {
        this.isMakeFriendInfoSet = isMakeFriendInfoSet;
    }

    /**
     * Same doubled prefix; the derived property name is isNew.
     */
    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getLearningState() {
        return learningState;
    }

    public void setLearningState(String learningState) {
        this.learningState = learningState;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public int getTodayLearningTimes() {
        return todayLearningTimes;
    }

    public void setTodayLearningTimes(int todayLearningTimes) {
        this.todayLearningTimes = todayLearningTimes;
    }

    public int getUserCategoryID() {
        return userCategoryID;
    }

    public void setUserCategoryID(int userCategoryID) {
        this.userCategoryID = userCategoryID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * Unlike the three flags above, completeGuide, categoryHasMission and needRegister use
     * single-prefix accessors, so their derived property names match the field names.
     */
    public boolean isCompleteGuide() {
        return completeGuide;
    }

    public void setCompleteGuide(boolean completeGuide) {
        this.completeGuide = completeGuide;
    }

    public boolean isCategoryHasMission() {
        return categoryHasMission;
    }

    public void setCategoryHasMission(boolean categoryHasMission) {
        this.categoryHasMission = categoryHasMission;
    }

    public boolean isNeedRegister() {
        return needRegister;
    }

    public void setNeedRegister(boolean needRegister) {
        this.needRegister = needRegister;
    }
}
