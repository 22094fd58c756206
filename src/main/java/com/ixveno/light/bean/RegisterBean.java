/*
 * Account data returned on top of BaseBean's fields: avatar, gender, identity, nickname and phone
 * strings, a registration time, an int user id, a user key and a flag telling whether a password
 * is set. There are only getters and setters, with no validation.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

public class RegisterBean extends BaseBean{

    private String avatar;
    private String gender;
    private boolean hasPassword;
    private String identity;
    private String nickname;
    private String phone;
    private long regTime;
    /**
     * An int here, while StoryBean and StudyDiaryShareBO use long or String ids. Values must fit
     * the int range.
     */
    private int userID;
    private String userKey;

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getIdentity() {
        return identity;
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

    public int getUserID() {
        return userID;
    }

    public String getUserKey() {
        return userKey;
    }

    /**
     * The "is" prefix of a boolean getter combined with the field name gives isHasPassword. Paired
     * with setHasPassword, the bean property name is "hasPassword".
     */
    public boolean isHasPassword() {
        return hasPassword;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
